/*
 * A read-only page of Idiom questions with the total page count; the fields have getters only, and
 * nothing in these classes sets them.
 */
package com.rallevel.model.bean;

import java.util.List;

/**
 * One page of idiom questions for the guessing game, and how many pages there are.
 */
public class GameCaiBean {
    private int pageCount;
    private List<Idiom> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<Idiom> getList() {
        return list;
    }

    /** A question: the idiom to find, its meaning as the clue, and the four choices shown. */
    public static class Idiom {
        private int id;
        private String answer;
        private String meaning;
        /**
         * Nothing here checks that the answer is among the options or that there are four of them.
         */
        private List<String> options;

        public int getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

        public String getMeaning() {
            return meaning;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
