package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** One question and answer of the local homemaking FAQ. */
public class QuestionBean implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
