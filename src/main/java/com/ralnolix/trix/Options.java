/*
 * Holds the game rule and display options in one lazily created shared instance that every caller
 * reaches through getInstance. The first call builds it with fixed defaults. After that, any
 * setter changes the values every other holder of the instance reads. Because optionsInstance is
 * public and static, setting it to null makes the next getInstance call rebuild it with the
 * defaults.
 */
package com.ralnolix.trix;

/**
 * Options table
 * <p/>
 * Represents and holds the current user game options.
 */
public class Options {

    //singleton instance
    public static Options optionsInstance;


    //options values
    int gameType;
    boolean partnership;
    boolean allowDuplication;
    boolean showDuplication;
    boolean showTwos;
    boolean freshWhenQueensEqual;
    boolean freshTrix;
    boolean freshKing;


    public static Options getInstance() {
        if (optionsInstance == null) {
            // The arguments are positional and map, in order, to: gameType 1, partnership false,
            // allowDuplication true, showDuplication false, showTwos true, freshWhenQueensEqual
            // false, freshTrix true and freshKing true.
            optionsInstance = new Options(1, false, true, false, true, false, true,true);
        }
        return optionsInstance;
    }

    /**
     * Private, so getInstance is the only way to build the object. Seven of the parameters are
     * adjacent booleans, so swapping two at the call site compiles but silently changes which
     * option gets which value.
     */
    private Options(int gameType, boolean partnership, boolean allowDuplication, boolean showDuplication, boolean showTwos, boolean freshWhenQueensEqual, boolean freshTrix,boolean freshKing) {
        this.gameType = gameType;
        this.partnership = partnership;
        this.allowDuplication = allowDuplication;
        this.showDuplication = showDuplication;
        this.showTwos = showTwos;
        this.freshWhenQueensEqual = freshWhenQueensEqual;
        this.freshTrix = freshTrix;
        this.freshKing = freshKing;

    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Like every setter here, this writes to the single shared instance, so the new value is seen
     * by all code holding it.
     */
    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public boolean isPartnership() {
        return partnership;
    }

    public void setPartnership(boolean partnership) {
        this.partnership = partnership;
    }

    public boolean isAllowDuplication() {
        return allowDuplication;
    }

    public void setAllowDuplication(boolean allowDuplication) {
        this.allowDuplication = allowDuplication;
    }

    public boolean isShowDuplication() {
        return showDuplication;
    }

    public void setShowDuplication(boolean showDuplication) {
        this.showDuplication = showDuplication;
    }

    public boolean isShowTwos() {
        return showTwos;
    }

    public void setShowTwos(boolean showTwos) {
        this.showTwos = showTwos;
    }

    public boolean isFreshWhenQueensEqual() {
        return freshWhenQueensEqual;
    }

    public void setFreshWhenQueensEqual(boolean freshWhenQueensEqual) {
        this.freshWhenQueensEqual = freshWhenQueensEqual;
    }

    public boolean isFreshTrix() {
        return freshTrix;
    }

    public void setFreshTrix(boolean freshTrix) {
        this.freshTrix = freshTrix;
    }

    public boolean isFreshKing() {
        return freshKing;
    }

    public void setFreshKing(boolean freshKing) {
        this.freshKing = freshKing;
    }
}
