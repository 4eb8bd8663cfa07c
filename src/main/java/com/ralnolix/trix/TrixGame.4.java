package com.ralnolix.trix;

import android.util.Log;

import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class TrixGame extends BaseGameActivity {

    ArrayList<Player> players;
    public static int PLAYERS_COUNT = 4;
    public static int CARDS_COUNT = 13; // number of cards to get for each one

    public static float gameSpeed;

    private HashMap<Card, TextureRegion> mCardTotextureRegionMap;

    ArrayList<Card> elkroot;
    ArrayList<MazziSprite> elkrootSprite;
    int indexValye = 0;
    private Scene mScene;
    ArrayList<Order> orderArrayList;
    int playerTurn = 1;

    Options gameOptions = Options.getInstance();

    ArrayList<GameType> orders = new ArrayList<GameType>();
    boolean gotSevenWinner = false;

    MazziSprite kingdomSprite;
    private ChangeableText mGameKingdom;
    boolean kingDublicated = false;
    MazziSprite kingDuplicatedSprite;
    MazziSprite queenClubDuplicatedSprite;
    MazziSprite queenHeartDuplicatedSprite;
    MazziSprite queenDiamondDuplicatedSprite;
    MazziSprite queenSpadesDuplicatedSprite;
    int qCDuplicated = -1;
    int qHDuplicated = -1;
    int qSDuplicated = -1;
    int qDDuplicated = -1;

    private void createCards() {

        elkroot = new ArrayList<Card>();

        // Clubs
        addCard(Card.CLUB_TWO);
        addCard(Card.CLUB_THREE);
        addCard(Card.CLUB_FOUR);
        addCard(Card.CLUB_FIVE);
        addCard(Card.CLUB_SIX);
        addCard(Card.CLUB_SEVEN);
        addCard(Card.CLUB_EIGHT);
        addCard(Card.CLUB_NINE);
        addCard(Card.CLUB_TEN);
        addCard(Card.CLUB_JACK);
        addCard(Card.CLUB_QUEEN);
        addCard(Card.CLUB_KING);
        addCard(Card.CLUB_ACE);

        // Hearts
        addCard(Card.HEART_TWO);
        addCard(Card.HEART_THREE);
        addCard(Card.HEART_FOUR);
        addCard(Card.HEART_FIVE);
        addCard(Card.HEART_SIX);
        addCard(Card.HEART_SEVEN);
        addCard(Card.HEART_EIGHT);
        addCard(Card.HEART_NINE);
        addCard(Card.HEART_TEN);
        addCard(Card.HEART_JACK);
        addCard(Card.HEART_QUEEN);
        addCard(Card.HEART_KING);
        addCard(Card.HEART_ACE);

        // Spades
        addCard(Card.SPADE_TWO);
        addCard(Card.SPADE_THREE);
        addCard(Card.SPADE_FOUR);
        addCard(Card.SPADE_FIVE);
        addCard(Card.SPADE_SIX);
        addCard(Card.SPADE_SEVEN);
        addCard(Card.SPADE_EIGHT);
        addCard(Card.SPADE_NINE);
        addCard(Card.SPADE_TEN);
        addCard(Card.SPADE_JACK);
        addCard(Card.SPADE_QUEEN);
        addCard(Card.SPADE_KING);
        addCard(Card.SPADE_ACE);

        // Diamonds
        addCard(Card.DIAMOND_TWO);
        addCard(Card.DIAMOND_THREE);
        addCard(Card.DIAMOND_FOUR);
        addCard(Card.DIAMOND_FIVE);
        addCard(Card.DIAMOND_SIX);
        addCard(Card.DIAMOND_SEVEN);
        addCard(Card.DIAMOND_EIGHT);
        addCard(Card.DIAMOND_NINE);
        addCard(Card.DIAMOND_TEN);
        addCard(Card.DIAMOND_JACK);
        addCard(Card.DIAMOND_QUEEN);
        addCard(Card.DIAMOND_KING);
        addCard(Card.DIAMOND_ACE);
    }

    @Override
    public void onLoadComplete() {

        createPlayers();

        // Reset to 0 before dealing; whoHasSeven later sets it to the starting player's index.
        playerTurn = 0;

        // Must run after mCardTotextureRegionMap and mScene are ready, since it looks up textures
        // and attaches to the scene.
        createDuplicateCards();

        // Shufle the cards
        shuffleCardsBasic();

        // Distribute the card to the 4 players & draw them on screen
        distributeCards();

        // Runs after distributeCards, which itself triggers whoHasSeven and the first kingdom icon
        // move.
        hideTarneebSprites();

    }

    @Override
    public void onPauseGame() {
        super.onPauseGame();

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    private void createDuplicateCards() {

        kingDuplicatedSprite = new MazziSprite(0
                , 0
                , mCardTotextureRegionMap.get(Card.HEART_KING)
                , Card.HEART_KING, true) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Hidden sprites stay registered as touch areas, so touches are swallowed here
                // instead of toggling a card the player cannot see.
                if (!isVisible())
                    return true;

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // The red channel acts as the selection flag: the highlighted state is full
                    // white at scale 1.5, the dimmed state is grey at scale 1, and each
                    // ACTION_DOWN toggles between them along with kingDublicated.
                    if (getRed()!=1f){
                        setColor(1,1,1);
                        setScale(1.5f);
                        TrixGame.this.kingDublicated = true;
                    }else {
                        setColor(0.502f,0.502f,0.502f);
                        setScale(1f);
                        TrixGame.this.kingDublicated = false;
                    }

                }

                return true;
            }
        };
        queenClubDuplicatedSprite = new MazziSprite(0
                , 0
                , mCardTotextureRegionMap.get(Card.CLUB_QUEEN)
                , Card.CLUB_QUEEN, true) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (!isVisible())
                    return true;

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // Same toggle as the king sprite; qCDuplicated is 0 while selected and -1
                    // otherwise.
                    if (getRed()!=1f){
                        setColor(1,1,1);
                        setScale(1.5f);
                        TrixGame.this.qCDuplicated = 0;
                    }else {
                        setColor(0.502f,0.502f,0.502f);
                        setScale(1f);
                        TrixGame.this.qCDuplicated = -1;
                    }

                }

                return true;
            }
        };
        queenHeartDuplicatedSprite = new MazziSprite(0
                , 0
                , mCardTotextureRegionMap.get(Card.HEART_QUEEN)
                , Card.HEART_QUEEN, true) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (!isVisible())
                    return true;

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (getRed()!=1f){
                        setColor(1,1,1);
                        setScale(1.5f);
                        TrixGame.this.qHDuplicated = 0;
                    }else {
                        setColor(0.502f,0.502f,0.502f);
                        setScale(1f);
                        TrixGame.this.qHDuplicated = -1;
                    }

                }

                return true;
            }
        };
        queenDiamondDuplicatedSprite = new MazziSprite(0
                , 0
                , mCardTotextureRegionMap.get(Card.DIAMOND_QUEEN)
                , Card.DIAMOND_QUEEN, true) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (!isVisible())
                    return true;

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (getRed()!=1f){
                        setColor(1,1,1);
                        setScale(1.5f);
                        TrixGame.this.qDDuplicated = 0;
                    }else {
                        setColor(0.502f,0.502f,0.502f);
                        setScale(1f);
                        TrixGame.this.qDDuplicated = -1;
                    }

                }

                return true;
            }
        };
        queenSpadesDuplicatedSprite = new MazziSprite(0
                , 0
                , mCardTotextureRegionMap.get(Card.SPADE_QUEEN)
                , Card.SPADE_QUEEN, true) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (!isVisible())
                    return true;
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (getRed()!=1f){
                        setColor(1,1,1);
                        setScale(1.5f);
                        TrixGame.this.qSDuplicated = 0;
                    }else {
                        setColor(0.502f,0.502f,0.502f);
                        setScale(1f);
                        TrixGame.this.qSDuplicated = -1;
                    }

                }

                return true;
            }
        };

        kingDuplicatedSprite.setVisible(false);
        queenClubDuplicatedSprite.setVisible(false);
        queenHeartDuplicatedSprite.setVisible(false);
        queenDiamondDuplicatedSprite.setVisible(false);
        queenSpadesDuplicatedSprite.setVisible(false);


        // Very large z-indexes keep these sprites above the dealt cards, whose z-index is their
        // ordinal.
        kingDuplicatedSprite.setZIndex(1000000);
        queenClubDuplicatedSprite.setZIndex(1000001);
        queenHeartDuplicatedSprite.setZIndex(1000002);
        queenDiamondDuplicatedSprite.setZIndex(1000003);
        queenSpadesDuplicatedSprite.setZIndex(1000004);

        mScene.attachChild(kingDuplicatedSprite);
        mScene.attachChild(queenClubDuplicatedSprite);
        mScene.attachChild(queenHeartDuplicatedSprite);
        mScene.attachChild(queenDiamondDuplicatedSprite);
        mScene.attachChild(queenSpadesDuplicatedSprite);


        // Touch areas must be registered in addition to attaching, otherwise onAreaTouched is
        // never called.
        mScene.registerTouchArea(kingDuplicatedSprite);
        mScene.registerTouchArea(queenClubDuplicatedSprite);
        mScene.registerTouchArea(queenHeartDuplicatedSprite);
        mScene.registerTouchArea(queenDiamondDuplicatedSprite);
        mScene.registerTouchArea(queenSpadesDuplicatedSprite);

    }

    private void createPlayers() {

        players = new ArrayList<>();

        // The last argument is 1 for the bottom and top players and 2 for the side players;
        // positions are in scene pixels.
        Player bottomPlayer = new Player(1, 450, 1650, new ArrayList<>(), new ArrayList<>(), false, 1);
        players.add(bottomPlayer);
        Player rightPlayer = new Player(2, 900, 900, new ArrayList<>(), new ArrayList<>(), false, 2);
        players.add(rightPlayer);
        Player topPlayer = new Player(3, 450, 100, new ArrayList<>(), new ArrayList<>(), false, 1);
        players.add(topPlayer);
        Player leftPlayer = new Player(4, 60, 900, new ArrayList<>(), new ArrayList<>(), false, 2);
        players.add(leftPlayer);

    }

    int playerKingDom = -1;
    int kingdomsPlayed = 0;
    boolean gameEnded = false;
    void whoHasSeven() {

        if (!gotSevenWinner) {

            // first kingdom

            resetOrders();

            // loop on players to get who has seven
            for (int i = 0; i < PLAYERS_COUNT; i++) {
                for (int j = 0; j < CARDS_COUNT; j++) {
                    // The shown code compares only the card's ordinal, so this test depends on the
                    // declaration order of Card; reordering that enum changes which player starts.
                    // The break leaves only the inner loop, so the outer loop still scans every
                    // remaining player.
                    if (((MazziSprite) players.get(i).getCards().get(j)).getCard().ordinal() == 18) {
                        playerKingDom = i;
                        playerTurn = i;
                        moveKingdomIcon();
                        break;
                    }
                }
            }
            // Set after the scan even when no player matched, so later calls always take the
            // rotation branch.
            gotSevenWinner = true;

        } else {

            // kingdoms to be played
            if (orders.size() == 0) {
                // all orders of this kingdom are played, pass the kingdom to the next player
                resetOrders();
                // The kingdom passes around the table through indexes 0 to 3, wrapping back to 0
                // after the fourth player.
                playerKingDom += 1;
                playerKingDom %= 4;
                kingdomsPlayed += 1;

                String round = "";
                // kingdomsPlayed is incremented before this switch, so case 1 is reached when the
                // second kingdom starts; any value outside 1 to 3 falls to the default label.
                switch (kingdomsPlayed) {
                    case 1:
                        mGameKingdom.setText("\ufe94\ufef4\ufee7\ufe8e\ufe9c\ufedf\ufe8d \ufe94\ufedc\ufee0\ufee4\ufee4\ufedf\ufe8d");
                        round = "الثانية";
                        break;
                    case 2:
                        mGameKingdom.setText("\ufe94\ufe9c\ufedf\ufe8e\ufe9c\ufedf\ufe8d \ufe94\ufedc\ufee0\ufee4\ufee4\ufedf\ufe8d");
                        round = "الثالثة";
                        break;
                    case 3:
                        mGameKingdom.setText("\ufe94\ufecc\ufe91\ufe8d\ufeae\ufedf\ufe8d \ufe94\ufedc\ufee0\ufee4\ufee4\ufedf\ufe8d");
                        round = "الرابعة";
                        break;
                    default:
                        round="الأولى";
                        break;
                }

                orderArrayList.add(new Order("المملكة " + round, 0, 0, 0, 0));

                playerTurn = playerKingDom;
                moveKingdomIcon();

            } else {
                // When orders remain in the current kingdom, the kingdom owner leads again and the
                // hand is re-laid without moving the kingdom icon.
                playerTurn = playerKingDom;
                sortPlayersCards();

            }
        }
    }

    private void moveKingdomIcon() {

        float toX = 0;
        float toY = 0;

        // playerTurn is a 0-based index into players here, unlike playerID, which starts at 1; any
        // other value moves the icon to 0,0.
        switch (playerTurn) {
            case 0:
                toX = 30;
                toY = 1500;
                break;
            case 1:
                toX = 920;
                toY = 650;
                break;
            case 2:
                toX = 630;
                toY = 100;
                break;
            case 3:
                toX = 0;
                toY = 650;
                break;
        }
        kingdomSprite.registerEntityModifier(new MoveModifier(gameSpeed
                , kingdomSprite.getX(), toX
                , kingdomSprite.getY(), toY, new IEntityModifier.IEntityModifierListener(){
            @Override
            public void onModifierStarted(IModifier<IEntity> iModifier, IEntity iEntity) {

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> iModifier, IEntity iEntity) {
                // The move can finish after the game ends, so re-laying the cards is skipped then.
                if (gameEnded)
                    return;
                // The hand is re-laid only once the icon has reached its new owner.
                sortPlayersCards();
            }
        }));

    }

    private void resetOrders() {
        orders = new ArrayList<>();
        // Game type 0 plays five separate contracts per kingdom; any other value plays two.
        if (gameOptions.getGameType() == 0) {
            orders.add(GameType.TRIX);
            orders.add(GameType.HEART_KING);
            orders.add(GameType.QUEENS);
            orders.add(GameType.DIAMONDS);
            orders.add(GameType.COLLECTIONS);

        } else {
            orders.add(GameType.TRIX);
            orders.add(GameType.COMPLEX);
        }
    }

    private void shuffleCardsBasic() {

        ArrayList<Card> tempDeck = new ArrayList<Card>();
        // Assumes elkroot holds exactly 52 cards; with fewer, the modulo by an empty list's size
        // would throw an ArithmeticException.
        for (int i = 0; i < 52; i++) {
            Random random = new Random();
            int randomNum = random.nextInt(52);
            // The index is reduced modulo the shrinking deck size, so it always stays in range as
            // elkroot loses one card per pass; after 52 passes elkroot is empty and tempDeck holds
            // every card exactly once.
            tempDeck.add(elkroot.get(randomNum % elkroot.size()));
            elkroot.remove(randomNum % elkroot.size());
        }
        // Replaces the now-empty source list with the shuffled order, which distributeCards reads
        // by index.
        elkroot = new ArrayList<Card>(tempDeck);
    }

    private void distributeCards() {

        for (int i = 0; i < PLAYERS_COUNT; i++) {
            for (int j = 0; j < CARDS_COUNT; j++) {

                MazziSprite drawnSprite;
                // Only the player with ID 1 gets face-up, touchable cards; the others get
                // face-down sprites.
                if (players.get(i).getPlayerID() == 1) {
                    drawnSprite = addSprite(elkroot.get(indexValye++), 250, 350, false, true);
                    // indexValye was already advanced, so indexValye - 1 is the card just drawn;
                    // its ordinal is used as the z-index so cards stack in deck order.
                    drawnSprite.setZIndex(elkroot.get(indexValye - 1).ordinal());
                } else {
                    drawnSprite = addSprite(elkroot.get(indexValye++), 250, 350, true, false);
                    drawnSprite.setZIndex(elkroot.get(indexValye - 1).ordinal());
                }

                elkrootSprite.add(drawnSprite);
                players.get(i).cards.add(drawnSprite);
            }
        }
        // Reset so a later deal starts again from the top of elkroot.
        indexValye = 0;

        whoHasSeven();

    }


    private void sortMyCards() {

        // Returns with zero or one card because the padding below divides by size - 1.
        if (players.get(0).getCards().size() <= 1) {
            return;
        }
        // Spreads the hand across 950 pixels, capped at 180 per card; for example 13 cards give
        // 950 / 12 = 79, while 4 cards give 316, capped to 180.
        int padding = 950 / (players.get(0).getCards().size() - 1);
        if (padding > 180) {
            padding = 180;
        }
        Log.d("farg", Integer.toString(padding));

        int startX = 0;
        // Small hands are centred on a 1080-pixel width; for example 4 cards at 180 padding start
        // at (1080 - 720) / 2 = 180. Larger hands start at the left edge.
        if (players.get(0).getCards().size() < 7) {
            startX = (1080 - (players.get(0).getCards().size() * padding)) / 2;
        }

        for (int i = 0; i < players.get(0).getCards().size(); i++) {
            players.get(0).cards.get(i).registerEntityModifier(new MoveModifier(0.3F
                    , players.get(0).cards.get(i).getX()
                    , startX + (i * padding)
                    , players.get(0).cards.get(i).getY()
                    , players.get(0).getPlayerYPos()));
            ((MazziSprite) players.get(0).getCards().get(i)).setColor(1, 1, 1);
            // Hands of more than 10 cards use narrower sprites so they fit the 950-pixel spread.
            if (players.get(0).getCards().size() > 10) {
                ((MazziSprite) players.get(0).getCards().get(i)).setHeight(242f);
                ((MazziSprite) players.get(0).getCards().get(i)).setWidth(150f);
            } else {
                ((MazziSprite) players.get(0).getCards().get(i)).setHeight(242f);
                ((MazziSprite) players.get(0).getCards().get(i)).setWidth(180f);
            }

        }

    }

}
