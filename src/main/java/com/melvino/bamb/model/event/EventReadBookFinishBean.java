/*
 * Carries a finished flag plus three star flags for reading, exercise and words. The constructor
 * sets only the finished flag; the star flags start false and must be set through their setters
 * after construction.
 */
package com.melvino.bamb.model.event;

public class EventReadBookFinishBean {
    private boolean isFinished;

    private boolean read_star;
    private boolean exercise_star;
    private boolean word_star;

    public boolean isWord_star() {
        return word_star;
    }

    public void setWord_star(boolean word_star) {
        this.word_star = word_star;
    }

    public boolean isExercise_star() {
        return exercise_star;
    }

    public void setExercise_star(boolean exercise_star) {
        this.exercise_star = exercise_star;
    }

    public boolean isRead_star() {
        return read_star;
    }

    public void setRead_star(boolean read_star) {
        this.read_star = read_star;
    }

    /**
     * There is no no-argument constructor, so every instance must state whether the book was
     * finished.
     */
    public EventReadBookFinishBean(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
