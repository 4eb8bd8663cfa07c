package com.ralnolix.trix;
import android.util.Log;

import com.ralnolix.andengine.MazziSprite;

import java.util.ArrayList;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TrixGame extends BaseGameActivity {
    ArrayList<MazziSprite> elkrootSprite;
    ChangeableText passText;
    ArrayList<Player> players;
    /**
     * This is static, so the chosen contract is shared by every instance and outlives the
     * activity. It starts as TRIX.
     */
    public static GameType orderType = GameType.TRIX;
    MazziSprite popupSprite;
    MazziSprite popupBSprite;
    MazziSprite popupTrixSprite;
    MazziSprite popupComplexSprite;
    MazziSprite popupCloseSprite;
    MazziSprite popupKingSprite;
    MazziSprite popupQueensSprite;
    MazziSprite popupDiamondSprite;
    MazziSprite popupCOLLECTIONSprite;
    MazziSprite freshTrixSprite;
    MazziSprite freshKingSprite;
    MazziSprite freshQueenSprite;
    /**
     * This is set when the computer players still have to declare their doublings, and it is read
     * and cleared only when the duplicated-cards popup closes.
     */
    boolean nextmayhave=false;
    /**
     * This is the index into players of whoever leads next; 0 is the human player.
     */
    int playerTurn = 1;
    ArrayList<Integer> currentOrdinal = new ArrayList<>();
    TextureRegion popupTextureRegion, spriteTextureRegion, popupBTextureRegion, popupTrixTextureRegion, popupComplexTextureRegion;
    TextureRegion popupKingTextureRegion, popupQueensTextureRegion, popupCollectionsTextureRegion, popupDiamondTextureRegion, popupCloseTextureRegion, freshKingTextureRegion, freshQueenTextureRegion;
    TextureRegion freshTrixTextureRegion, dupliKTexureRegions;
    private Scene mScene;

    private ChangeableText mPlusOne;
    private ChangeableText mPlayer1Text;
    private ChangeableText mPlayer2Text;
    private ChangeableText mPlayer3Text;
    private ChangeableText mPlayer4Text;
    private ChangeableText mPlayer1ScoreText;
    private ChangeableText mPlayer2ScoreText;
    private ChangeableText mPlayer3ScoreText;
    private ChangeableText mPlayer4ScoreText;
    private ChangeableText mPlayer1ScoreTextCurrent;
    private ChangeableText mPlayer2ScoreTextCurrent;
    private ChangeableText mPlayer3ScoreTextCurrent;
    private ChangeableText mPlayer4ScoreTextCurrent;

    private ChangeableText mGameText;
    private ChangeableText mGameKingdom;

    ChangeableText winnerText;
    ChangeableText scoreText;
    ChangeableText scoreKText;
    ChangeableText scoreQCText;
    ChangeableText scoreQHText;
    ChangeableText scoreQSText;
    ChangeableText scoreQDText;


    MazziSprite char1Sprite;
    TextureRegion char1TextureRegion;
    MazziSprite char2Sprite;
    TextureRegion char2TextureRegion;
    MazziSprite char3Sprite;
    TextureRegion char3TextureRegion;


    MazziSprite kingdomSprite;
    TextureRegion kingdomTextureRegion;
    MazziSprite kingSprite;
    MazziSprite qcSprite;
    MazziSprite qdSprite;
    MazziSprite qsSprite;
    MazziSprite qhSprite;
    MazziSprite tcSprite;
    MazziSprite thSprite;
    MazziSprite tdSprite;
    MazziSprite tsSprite;
    TextureRegion dupliQCTexureRegions, dupliQSTexureRegions,dupliQDTexureRegions,dupliQHTexureRegions;
    TextureRegion dupliTCTexureRegions, dupliTSTexureRegions, dupliTDTexureRegions, dupliTHTexureRegions;

    MazziSprite kingDuplicatedSprite;
    MazziSprite queenClubDuplicatedSprite;
    MazziSprite queenSpadesDuplicatedSprite;
    MazziSprite queenHeartDuplicatedSprite;
    MazziSprite queenDiamondDuplicatedSprite;


    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        mScene = new Scene();

        // Touch areas are tried from the top of the draw order down, so the high z-index popups
        // get a touch before the cards and sprites beneath them.
        mScene.setOnAreaTouchTraversalFrontToBack();

        this.elkrootSprite = new ArrayList<MazziSprite>();


        // The plain popup is never registered as a touch area, so it only displays and never
        // reacts to touches.
        popupSprite = new MazziSprite(130, 250, this.popupTextureRegion, null, false);
        popupSprite.setZIndex(99991);
        popupSprite.setVisible(false);
        mScene.attachChild(popupSprite);

        popupBSprite = new MazziSprite(0, 0, this.popupBTextureRegion, null, true);
        popupBSprite.setZIndex(99990);
        popupBSprite.setVisible(false);
        mScene.attachChild(popupBSprite);

        popupTrixSprite = new MazziSprite(0, 0, this.popupTrixTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // Hidden popups stay registered as touch areas, so the visibility check keeps an
                // invisible sprite from reacting to a touch.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
                    orderType = GameType.TRIX;
                    // Picking a contract follows a fixed order: store the choice, remove it from
                    // the remaining options, animate the title, then hide the chooser.
                    removeOrder();
                    makeGameTextModifier();
                    hideOrderSprites();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        popupTrixSprite.setZIndex(99998);
        popupTrixSprite.setVisible(false);
        mScene.attachChild(popupTrixSprite);
        mScene.registerTouchArea(popupTrixSprite);

        popupComplexSprite = new MazziSprite(0, 0, this.popupComplexTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
                    orderType = GameType.COMPLEX;
                    removeOrder();
                    makeGameTextModifier();
                    hideOrderSprites();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        popupComplexSprite.setZIndex(99997);
        popupComplexSprite.setVisible(false);
        mScene.attachChild(popupComplexSprite);
        mScene.registerTouchArea(popupComplexSprite);


        // Closes the duplicated-cards popup, applies the chosen doublings and resumes play
        popupCloseSprite = new MazziSprite(500, 1300, this.popupCloseTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                Log.d("Card King", "Touched");
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {

                    // The chooser sprites are hidden first, so no contract button stays visible
                    // and touchable while the doubled cards are shown.
                    hideOrderSprites();

                    switch (orderType) {
                        case HEART_KING:
                            kingDuplicatedSprite.setVisible(false);
                            ArrayList<MazziSprite> sprites = new ArrayList<>();
                            kingDuplicatedSprite.setPosition(0, 0);
                            // A red channel of exactly 1.0 marks a card the human chose to double.
                            // Once applied, the sprite is tinted grey (0.502), so closing the
                            // popup again does not double the same card twice.
                            if (kingDuplicatedSprite.getRed() == 1.0f) {
                                sprites.add(kingDuplicatedSprite);
                                players.get(0).setHasKing(true);
                                kingDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            showDuplicatedCard(sprites, 0);

                            // Player 0 is the human, who is given touch control back. Any other
                            // turn hands the lead to the AI for the current contract.
                            if (playerTurn == 0) {
                                enableCardsTouch();
                            } else {
                                // A null result means the AI has no card to lead, and play stops
                                // here without throwing anything.
                                MazziSprite sp = new King().getBestCard(players, playerTurn, currentOrdinal, null);
                                if (sp != null) {
                                    // This lifts the thrown card above the cards on the table; for
                                    // example, a z-index of 10 becomes 1000 - 20 = 980. It assumes
                                    // card z-indexes stay below 500 so the result stays positive.
                                    sp.setZIndex(1000 - sp.getZIndex() * 2);
                                    throwFirstCard(playerTurn, sp);
                                }
                            }
                            break;
                        case QUEENS:
                            queenClubDuplicatedSprite.setVisible(false);
                            queenHeartDuplicatedSprite.setVisible(false);
                            queenSpadesDuplicatedSprite.setVisible(false);
                            queenDiamondDuplicatedSprite.setVisible(false);
                            queenClubDuplicatedSprite.setPosition(0, 0);
                            queenHeartDuplicatedSprite.setPosition(0, 0);
                            queenSpadesDuplicatedSprite.setPosition(0, 0);
                            queenDiamondDuplicatedSprite.setPosition(0, 0);
                            ArrayList<MazziSprite> sprites2 = new ArrayList<>();

                            if (queenClubDuplicatedSprite.getRed() == 1.0f) {
                                sprites2.add(queenClubDuplicatedSprite);
                                // The queen flag slots are 0 = clubs, 1 = hearts, 2 = spades and 3
                                // = diamonds, the same order used in the COMPLEX case below.
                                players.get(0).getHasQueens().set(0, true);
                                queenClubDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenHeartDuplicatedSprite.getRed() == 1.0f) {
                                sprites2.add(queenHeartDuplicatedSprite);
                                players.get(0).getHasQueens().set(1, true);
                                queenHeartDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenSpadesDuplicatedSprite.getRed() == 1.0f) {
                                sprites2.add(queenSpadesDuplicatedSprite);
                                players.get(0).getHasQueens().set(2, true);
                                queenSpadesDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenDiamondDuplicatedSprite.getRed() == 1.0f) {
                                sprites2.add(queenDiamondDuplicatedSprite);
                                players.get(0).getHasQueens().set(3, true);
                                queenDiamondDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            showDuplicatedCardQueens(sprites2, 0);


                            // The computer players declare their doublings only once per deal;
                            // clearing the flag keeps later closes from running this again.
                            if (nextmayhave) {
                                Queens q = new Queens();
                                // The loop starts at 1 because player 0 is the human, whose
                                // doublings were taken from the sprite tints above.
                                for (int i = 1; i < players.size(); i++) {
                                    ArrayList<MazziSprite> spritesAI;
                                    spritesAI = q.duplicateCards(players.get(i));
                                    if (spritesAI != null && spritesAI.size() > 0)
                                        showDuplicatedCardQueens(spritesAI, i);
                                }
                                nextmayhave = false;
                            }


                            if (playerTurn == 0) {
                                enableCardsTouch();
                            } else {
                                MazziSprite sp = new Queens().getBestCard(players, playerTurn, currentOrdinal, null);
                                if (sp != null) {
                                    sp.setZIndex(1000 - sp.getZIndex() * 2);
                                    throwFirstCard(playerTurn, sp);
                                }
                            }
                            break;
                        // COMPLEX covers the king and all four queens together, so it combines the
                        // HEART_KING and QUEENS handling.
                        case COMPLEX:
                            queenClubDuplicatedSprite.setVisible(false);
                            queenHeartDuplicatedSprite.setVisible(false);
                            queenSpadesDuplicatedSprite.setVisible(false);
                            queenDiamondDuplicatedSprite.setVisible(false);

                            kingDuplicatedSprite.setVisible(false);

                            queenClubDuplicatedSprite.setPosition(0, 0);
                            queenHeartDuplicatedSprite.setPosition(0, 0);
                            queenSpadesDuplicatedSprite.setPosition(0, 0);
                            queenDiamondDuplicatedSprite.setPosition(0, 0);
                            kingDuplicatedSprite.setPosition(0, 0);

                            ArrayList<MazziSprite> spritesC = new ArrayList<>();

                            if (kingDuplicatedSprite.getRed() == 1.0f) {
                                spritesC.add(kingDuplicatedSprite);
                                players.get(0).setHasKing(true);
                                kingDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenClubDuplicatedSprite.getRed() == 1.0f) {
                                spritesC.add(queenClubDuplicatedSprite);
                                players.get(0).getHasQueens().set(0, true);
                                queenClubDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenHeartDuplicatedSprite.getRed() == 1.0f) {
                                spritesC.add(queenHeartDuplicatedSprite);
                                players.get(0).getHasQueens().set(1, true);
                                queenHeartDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenSpadesDuplicatedSprite.getRed() == 1.0f) {
                                spritesC.add(queenSpadesDuplicatedSprite);
                                players.get(0).getHasQueens().set(2, true);
                                queenSpadesDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            if (queenDiamondDuplicatedSprite.getRed() == 1.0f) {
                                spritesC.add(queenDiamondDuplicatedSprite);
                                players.get(0).getHasQueens().set(3, true);
                                queenDiamondDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            showDuplicatedCardComplex(spritesC, 0);


                            if (nextmayhave) {
                                Complex c = new Complex();
                                for (int i = 1; i < players.size(); i++) {
                                    ArrayList<MazziSprite> spritesAI;
                                    spritesAI = c.duplicateCards(players.get(i));
                                    if (spritesAI != null && spritesAI.size() > 0)
                                        showDuplicatedCardComplex(spritesAI, i);
                                }
                                nextmayhave = false;
                            }


                            if (playerTurn == 0) {
                                enableCardsTouch();
                            } else {
                                MazziSprite sp = new Complex().getBestCard(players, playerTurn, currentOrdinal, null);
                                if (sp != null) {
                                    sp.setZIndex(1000 - sp.getZIndex() * 2);
                                    throwFirstCard(playerTurn, sp);
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    // The close button hides itself and goes back to the origin, so it cannot be
                    // hit again until it is shown once more.
                    setVisible(false);
                    setPosition(0, 0);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // This is the highest z-index in the scene, so the close button stays above the
        // duplicated-card sprites and the other popups.
        popupCloseSprite.setZIndex(199996);
        popupCloseSprite.setVisible(false);
        mScene.attachChild(popupCloseSprite);
        mScene.registerTouchArea(popupCloseSprite);


        popupKingSprite = new MazziSprite(0, 0, this.popupKingTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                Log.d("Card King", "Touched");
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
                    orderType = GameType.HEART_KING;
                    removeOrder();
                    makeGameTextModifier();
                    hideOrderSprites();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        popupKingSprite.setZIndex(99996);
        popupKingSprite.setVisible(false);
        mScene.attachChild(popupKingSprite);
        mScene.registerTouchArea(popupKingSprite);

        popupQueensSprite = new MazziSprite(0, 0, this.popupQueensTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
                    orderType = GameType.QUEENS;
                    removeOrder();
                    makeGameTextModifier();
                    hideOrderSprites();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        popupQueensSprite.setZIndex(99995);
        popupQueensSprite.setVisible(false);
        mScene.attachChild(popupQueensSprite);
        mScene.registerTouchArea(popupQueensSprite);

        popupCOLLECTIONSprite = new MazziSprite(0, 0, this.popupCollectionsTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
                    orderType = GameType.COLLECTIONS;
                    removeOrder();
                    makeGameTextModifier();
                    hideOrderSprites();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        popupCOLLECTIONSprite.setZIndex(99994);
        popupCOLLECTIONSprite.setVisible(false);
        mScene.attachChild(popupCOLLECTIONSprite);
        mScene.registerTouchArea(popupCOLLECTIONSprite);

        popupDiamondSprite = new MazziSprite(0, 0, this.popupDiamondTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufef1\ufead\ufe8e\ufee8\ufef3\ufea9");
                    orderType = GameType.DIAMONDS;
                    removeOrder();
                    makeGameTextModifier();
                    hideOrderSprites();
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        popupDiamondSprite.setZIndex(99993);
        popupDiamondSprite.setVisible(false);
        mScene.attachChild(popupDiamondSprite);
        mScene.registerTouchArea(popupDiamondSprite);


        freshTrixSprite = new MazziSprite(0, 0, freshTrixTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    // Each end-of-contract popup dismisses itself on the first touch and starts
                    // the end-game text animation.
                    makeEndGameTextModifier();
                    setVisible(false);
                    setPosition(0, 0);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // The three end-of-contract popups share one z-index, so only one of them should be
        // visible at a time.
        freshTrixSprite.setZIndex(99988);
        freshTrixSprite.setVisible(false);
        mScene.attachChild(freshTrixSprite);
        mScene.registerTouchArea(freshTrixSprite);

        freshKingSprite = new MazziSprite(0, 0, freshKingTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    makeEndGameTextModifier();
                    setVisible(false);
                    setPosition(0, 0);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        freshKingSprite.setZIndex(99988);
        freshKingSprite.setVisible(false);
        mScene.attachChild(freshKingSprite);
        mScene.registerTouchArea(freshKingSprite);

        freshQueenSprite = new MazziSprite(0, 0, freshQueenTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    makeEndGameTextModifier();
                    setVisible(false);
                    setPosition(0, 0);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        freshQueenSprite.setZIndex(99988);
        freshQueenSprite.setVisible(false);
        mScene.attachChild(freshQueenSprite);
        mScene.registerTouchArea(freshQueenSprite);


        char1Sprite = new MazziSprite(950, 700, this.char1TextureRegion, null, true);
        char2Sprite = new MazziSprite(650, 150, this.char2TextureRegion, null, true);
        char3Sprite = new MazziSprite(30, 700, this.char3TextureRegion, null, true);


        kingdomSprite = new MazziSprite(0, 0, this.kingdomTextureRegion, null, true);
        kingSprite = new MazziSprite(0, 0, this.dupliKTexureRegions, null, false);
        qcSprite = new MazziSprite(0, 0, this.dupliQCTexureRegions, null, false);
        qhSprite = new MazziSprite(0, 0, this.dupliQHTexureRegions, null, false);
        qsSprite = new MazziSprite(0, 0, this.dupliQSTexureRegions, null, false);
        qdSprite = new MazziSprite(0, 0, this.dupliQDTexureRegions, null, false);
        tcSprite = new MazziSprite(0, 0, this.dupliTCTexureRegions, null, false);
        thSprite = new MazziSprite(0, 0, this.dupliTHTexureRegions, null, false);
        tsSprite = new MazziSprite(0, 0, this.dupliTSTexureRegions, null, false);
        tdSprite = new MazziSprite(0, 0, this.dupliTDTexureRegions, null, false);


        // The kingdom card sprites start hidden and appear only when they are needed.
        this.kingSprite.setVisible(false);
        this.qcSprite.setVisible(false);
        this.qhSprite.setVisible(false);
        this.qsSprite.setVisible(false);
        this.qdSprite.setVisible(false);
        this.tcSprite.setVisible(false);
        this.thSprite.setVisible(false);
        this.tsSprite.setVisible(false);
        this.tdSprite.setVisible(false);

        mScene.attachChild(this.kingSprite);
        mScene.attachChild(this.qcSprite);
        mScene.attachChild(this.qhSprite);
        mScene.attachChild(this.qsSprite);
        mScene.attachChild(this.qdSprite);
        mScene.attachChild(this.tcSprite);
        mScene.attachChild(this.thSprite);
        mScene.attachChild(this.tsSprite);
        mScene.attachChild(this.tdSprite);
        mScene.attachChild(this.char1Sprite);
        mScene.attachChild(this.char2Sprite);
        mScene.attachChild(this.char3Sprite);
        mScene.attachChild(this.kingdomSprite);
        mScene.attachChild(this.mGameText);
        mScene.attachChild(this.mGameKingdom);
        mScene.attachChild(this.winnerText);
        mScene.attachChild(this.passText);
        mScene.attachChild(this.scoreText);
        mScene.attachChild(this.scoreKText);
        mScene.attachChild(this.scoreQCText);
        mScene.attachChild(this.scoreQHText);
        mScene.attachChild(this.scoreQSText);
        mScene.attachChild(this.scoreQDText);
        mScene.attachChild(this.mPlusOne);
        mScene.attachChild(this.mPlayer1Text);
        mScene.attachChild(this.mPlayer2Text);
        mScene.attachChild(this.mPlayer3Text);
        mScene.attachChild(this.mPlayer4Text);
        mScene.attachChild(this.mPlayer1ScoreText);
        mScene.attachChild(this.mPlayer2ScoreText);
        mScene.attachChild(this.mPlayer3ScoreText);
        mScene.attachChild(this.mPlayer4ScoreText);
        mScene.attachChild(this.mPlayer1ScoreTextCurrent);
        mScene.attachChild(this.mPlayer2ScoreTextCurrent);
        mScene.attachChild(this.mPlayer3ScoreTextCurrent);
        mScene.attachChild(this.mPlayer4ScoreTextCurrent);

        // The background is sized to a fixed 1080x1920 area, and the hard-coded positions in this
        // scene assume that layout.
        Sprite bg = new Sprite(0, 0, 1080, 1920, this.spriteTextureRegion);

        SpriteBackground background = new SpriteBackground(bg);
        mScene.setBackground(background);


        // With binding on, move and up events keep going to the area that received the down, even
        // if the finger leaves it.
        mScene.setTouchAreaBindingEnabled(true);

        // The z-indexes set above only take effect once the children are sorted, so any sprite
        // attached later needs another sort to be layered correctly.
        mScene.sortChildren();


        return this.mScene;
    }

}
