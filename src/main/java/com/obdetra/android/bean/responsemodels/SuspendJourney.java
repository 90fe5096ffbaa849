/*
 * Exposes a title, an integer type and two string lists, instructions and landing page messages,
 * through getters only; the lists come back as the stored instances, not copies.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.ArrayList;

public class SuspendJourney {

    private String title;

    private int type;

    private ArrayList<String> instructions;

    private ArrayList<String> landingPageMessage;

    public int getType() {
        return type;
    }

    public ArrayList<String> getInstructions() {
        return instructions;
    }

    public ArrayList<String> getLandingPageMessage() {
        return landingPageMessage;
    }

    public String getTitle() {
        return title;
    }
}
