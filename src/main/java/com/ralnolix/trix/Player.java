/*
 * Holds one seat's state: its id, screen position, hand of card sprites, its twos, a king flag, an
 * integer type, and two four-entry boolean lists. The lists track which colors and which queens
 * the player holds. The constructor and resetPlayer both give hasColors four true entries and
 * hasQueens four false entries. resetPlayer only clears the per-game flags and the twos list. It
 * leaves the hand, id, position and type as they are. The getters hand out the stored lists
 * themselves, so changes a caller makes to a returned list change this player.
 */
package com.ralnolix.trix;

import com.ralnolix.andengine.MazziSprite;

import java.util.ArrayList;

/**
 * The class represents the player data
 */
public class Player {

    //---PLAYER DATA---
    int playerID;
    //X-axis position
    int playerXPos;

    //Y-axis position
    int playerYPos;

    //Player cards of 2's if any
    ArrayList<MazziSprite> listOfTwos;

    //Boolean set of available colors
    ArrayList<Boolean> hasColors;

    //Boolean set of available queens
    ArrayList<Boolean> hasQueens;

    //Boolean representing if player has the king card
    boolean hasKing;

    int type;
    /**
     * Stored as the list passed in, so the caller and this player share one hand.
     */
    ArrayList<MazziSprite> cards;

    /**
     * cards and listOfTwos are kept by reference. The flag lists are built here, with every color
     * assumed held and no queen held at the start.
     */
    public Player (int playerID, int playerXPos, int playerYPos, ArrayList<MazziSprite> cards, ArrayList<MazziSprite> listOfTwos, boolean hasKing, int type) {
        this.playerID = playerID;
        this.playerXPos = playerXPos;
        this.playerYPos = playerYPos;
        this.cards = cards;
        this.listOfTwos = listOfTwos;
        this.hasKing = hasKing;
        this.type = type;
        hasColors = new ArrayList<>();
        hasColors.add(true);
        hasColors.add(true);
        hasColors.add(true);
        hasColors.add(true);

        hasQueens = new ArrayList<>();
        hasQueens.add(false);
        hasQueens.add(false);
        hasQueens.add(false);
        hasQueens.add(false);
    }

    /**
     * resetPlayer resets the player variables for a new game.
     */
    public void resetPlayer () {
        // A new list replaces the old one rather than clearing it, so a list a caller got earlier
        // from getListOfTwos keeps its old contents.
        listOfTwos = new ArrayList<MazziSprite>();
        hasKing = false;


        //Boolean set of available colors
        hasColors = new ArrayList<>();
        hasColors.add(true);
        hasColors.add(true);
        hasColors.add(true);
        hasColors.add(true);

        //Boolean set of available queens
        hasQueens = new ArrayList<>();
        hasQueens.add(false);
        hasQueens.add(false);
        hasQueens.add(false);
        hasQueens.add(false);
    }

    public int getPlayerID () {
        return playerID;
    }

    public void setPlayerID (int playerID) {
        this.playerID = playerID;
    }

    public int getPlayerXPos () {
        return playerXPos;
    }

    public void setPlayerXPos (int playerXPos) {
        this.playerXPos = playerXPos;
    }

    public int getPlayerYPos () {
        return playerYPos;
    }

    public void setPlayerYPos (int playerYPos) {
        this.playerYPos = playerYPos;
    }

    public ArrayList<MazziSprite> getCards () {
        return cards;
    }

    public void setCards (ArrayList<MazziSprite> cards) {
        this.cards = cards;
    }

    public ArrayList<MazziSprite> getListOfTwos () {
        return listOfTwos;
    }

    public void setListOfTwos (ArrayList<MazziSprite> listOfTwos) {
        this.listOfTwos = listOfTwos;
    }

    public boolean isHasKing () {
        return hasKing;
    }

    public void setHasKing (boolean hasKing) {
        this.hasKing = hasKing;
    }

    public int getType () {
        return type;
    }

    public void setType (int type) {
        this.type = type;
    }

    public ArrayList<Boolean> getHasColors () {
        return hasColors;
    }

    /**
     * Stores the given list as is, with no size check. Only the constructor and resetPlayer
     * guarantee four entries.
     */
    public void setHasColors (ArrayList<Boolean> hasColors) {
        this.hasColors = hasColors;
    }

    public ArrayList<Boolean> getHasQueens () {
        return hasQueens;
    }

    public void setHasQueens (ArrayList<Boolean> hasQueens) {
        this.hasQueens = hasQueens;
    }

}
