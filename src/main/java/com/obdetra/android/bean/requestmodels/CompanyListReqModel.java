/*
 * Builds a nested search request made of size plus query.match_phrase_prefix.key, where key holds
 * the query text and max_expansions; each level is filled through its own setter.
 */
package com.obdetra.android.bean.requestmodels;

import java.io.Serializable;

public class CompanyListReqModel implements Serializable {

    /**
     * The outer class and each nested class implement Serializable and declare serialVersionUID
     * 1L, so the whole tree can go through Java serialization together.
     */
    private static final long serialVersionUID = 1L;
    private Query query;
    private int size;

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class Key implements Serializable {

        private static final long serialVersionUID = 1L;
        private String query;
        /**
         * An int, so it reads 0 when setMax_expansions is never called.
         */
        private int max_expansions;

        public void setMax_expansions(int max_expansions) {
            this.max_expansions = max_expansions;
        }

        public void setQuery(String query) {
            this.query = query;
        }
    }

    public static class MatchPhrasePrefix implements Serializable {
        private static final long serialVersionUID = 1L;
        private Key key;

        public void setKey(Key key) {
            this.key = key;
        }
    }

    public static class Query implements Serializable {

        private static final long serialVersionUID = 1L;

        private MatchPhrasePrefix match_phrase_prefix;

        public void setMatch_phrase_prefix(MatchPhrasePrefix match_phrase_prefix) {
            this.match_phrase_prefix = match_phrase_prefix;
        }
    }
}
