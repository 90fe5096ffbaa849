/*
 * Pairs one question with its answer under an id, all set and read through plain accessors.
 */
package com.obdetra.android.bean.responsemodels;

/**
 * A security question and the answer given to it.
 */
public class SecurityQuestion implements java.io.Serializable {
    /**
     * A primitive int, so it reads 0 until set and can't be null.
     */
    private int id;
    private String question;
    private String answer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
