/*
 * Runs a whole four-seat card-game session as an engine activity. It loads card and popup
 * graphics, builds the scene, shuffles and deals 52 cards, lets the kingdom owner pick a contract,
 * and plays tricks until every contract of four kingdoms has been used. Then it hands the logged
 * results to a results activity. Control moves through animation callbacks. whoHasSeven or
 * moveKingdomIcon leads to sortPlayersCards, whose last-card listener calls showOrderList for the
 * human or chooseGame for an AI seat. makeGameTextModifier starts play, throwFirstCard chains each
 * card to the next seat, collectCards scores every full trick, and makeEndGameTextModifier or
 * el3abJdede moves to the next deal. These steps share mutable fields: playerTurn, orderType,
 * orders, the trick lists, the doubling markers and the score texts, whose strings are parsed back
 * as the running totals. Seat 0 is the only touch-driven hand; seats 1 to 3 take their cards from
 * the contract strategy classes.
 */
package com.ralnolix.trix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralnolix.andengine.MazziSprite;
import com.ralnolix.cards.Card;
import com.ralnolix.cards.Color;
import com.ralnolix.cards.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * The engine base class fixes the startup order: onLoadEngine, then onLoadResources, onLoadScene
 * and onLoadComplete, each reading fields the previous step filled in. After startup, almost every
 * game step runs inside an entity-modifier listener registered by the step before it. Most methods
 * here therefore return at once, and the real continuation is the listener they attach, which
 * checks gameEnded before moving the game on.
 */
public class TrixGame extends BaseGameActivity {

    /**
     * Every position and size in this class is in this 1080 by 1920 portrait coordinate space, not
     * in device pixels. The engine maps the camera onto the screen, so the hard-coded layout
     * numbers below keep their meaning on any device.
     */
    private static final int CAMERA_WIDTH = 1080; // 9 width
    private static final int CAMERA_HEIGHT = 1920; // 16 height
    private Camera mCamera;
    private Scene mScene;

    // Cards
    private HashMap<Card, TextureRegion> mCardTotextureRegionMap;
    /**
     * One small texture per opponent portrait and the crown, and larger ones for the three fresh
     * notices; each is filled from its own asset file in onLoadResources and loaded into the
     * texture manager there.
     */
    Texture char1Texture, char2Texture, char3Texture, freshTrixTexture, kingdomTexture;
    TextureRegion char1TextureRegion, char2TextureRegion, char3TextureRegion, freshTrixTextureRegion, kingdomTextureRegion;
    /**
     * selectedSprite is the human card raised by the first tap; the next tap on it plays it, and a
     * tap on another card lowers it again. The four queen and one king DuplicatedSprite fields are
     * the large choice cards of the doubling popups, built in createDuplicateCards; they are
     * separate from the small markers in qcSprite and its neighbours.
     */
    MazziSprite preSprite, selectedSprite, char1Sprite, char2Sprite, char3Sprite, freshTrixSprite, kingdomSprite, queenHeartDuplicatedSprite,
            queenDiamondDuplicatedSprite,
            queenClubDuplicatedSprite,
            queenSpadesDuplicatedSprite;
    /**
     * distributeCards appends every dealt sprite here, and el3abJdede swaps in an empty list
     * before the next deal is dealt.
     */
    ArrayList<MazziSprite> elkrootSprite;

    private ChangeableText mGameText, mGameKingdom;
    private ChangeableText mPlayer1Text, mPlayer2Text, mPlayer3Text, mPlayer4Text;

    private ChangeableText mPlayer1ScoreText, mPlayer2ScoreText, mPlayer3ScoreText, mPlayer4ScoreText;
    private ChangeableText mPlayer1ScoreTextCurrent, mPlayer2ScoreTextCurrent, mPlayer3ScoreTextCurrent, mPlayer4ScoreTextCurrent;
    /**
     * playerKingDom is the seat that owns the current kingdom, -1 until whoHasSeven finds the
     * seven of hearts. kingdomsPlayed counts finished kingdoms; el3abJdede ends the session when
     * it is 3 and orders is empty, which is after the fourth kingdom.
     */
    int playerKingDom = -1, kingdomsPlayed = 0;

    /**
     * Resting position of the raised card, saved before it moves 250 pixels up, so it can be put
     * back when a different card is chosen.
     */
    float cardX = 0, cardY = 0;
    /**
     * The deck as Card values. createCards fills it in suit order, shuffleCardsBasic replaces it
     * with a shuffled copy, and distributeCards reads it by dealIndex. It must hold 52 cards
     * before dealing, because the deal loops read 4 x 13 positions.
     */
    ArrayList<Card> elkroot;
    private Font mFont;
    private Texture mFontTexture;
    private Texture mCardDeckTexture, backgroundTexture, mDuplicateTwosTexture;
    TextureRegion cardBackTextureRegion, backgroundTextureRegion;

    TextureRegion freshKingTextureRegion;
    Texture freshKingTexture;
    MazziSprite freshKingSprite, kingSprite, kingDuplicatedSprite;

    TextureRegion freshQueenTextureRegion;
    Texture freshQueenTexture;
    MazziSprite freshQueenSprite;

    /**
     * Set by addOrder when a deal is voided as fresh. On the next el3abJdede call it makes the
     * game redeal at once, without the interim results screen, and is then cleared.
     */
    boolean freshGame = false;

    /**
     * Sprites of the current trick in play order, index 0 being the lead. The seat of entry i is
     * (playerTurn + i) % 4 while collectCards runs. Trick contracts rely on exactly four entries
     * when it is scored; in trix the list grows until the deal ends.
     */
    ArrayList<MazziSprite> playedCards = new ArrayList<MazziSprite>();
    /**
     * Counts plays and passes in partnership trix. It is reset when a trix deal starts, and at
     * exactly 4 each seat's twos markers are shown.
     */
    int playerloop = 0;

    // Result
    ChangeableText scoreText, winnerText, scoreKText, scoreQCText, scoreQHText, scoreQSText, scoreQDText;
    /**
     * Four seats: index 0 bottom (the human), 1 right, 2 top, 3 left, as built by createPlayers.
     * Throughout the class a seat index also picks the matching mPlayerNScoreText and loopScorepN.
     */
    ArrayList<Player> players;
    private String TAG = "TRIX";
    private ChangeableText mPlusOne;
    // Ads
    private InterstitialAd mInterstitialAd;

    /**
     * Banner view created in onCreate and reloaded on each resume. It is passed to the interim
     * results activities through their static adView fields and set to null there for the final
     * results.
     */
    AdView adView;
    /**
     * Set when the human's queens or complex doubling popup is shown. The popup close handler then
     * runs the AI seats' doubling decisions once and clears the flag, so the AI choices come after
     * the human's.
     */
    boolean aiDuplicationPending = false;
    /**
     * True from a successful interstitial load until the ad is shown. Quitting and the session end
     * check it to decide between showing the ad first and opening the results directly.
     */
    boolean interstitialLoaded = false;
    /**
     * Points given in trix to the next seat that empties its hand: 200, then 150, 100 and 50.
     * After the 50 is given, the subtraction reaches 0 and the value goes back to 200 for the next
     * deal.
     */
    int prizeValue = 200;
    /**
     * Read position in elkroot while dealing. It advances once per card and goes back to 0 after
     * the 52nd, so each deal reads the deck from the start.
     */
    int dealIndex = 0;
    /**
     * The contract being played. It is static, so it outlives this activity instance, and every
     * scoring and strategy branch switches on it.
     */
    public static GameType orderType = GameType.TRIX;
    /**
     * Set when a deal ends inside collectCards. The throwFirstCard listener that is still running
     * then requests no further card and clears the flag instead, so the finished deal does not
     * continue.
     */
    boolean newGame = false;
    /**
     * Cards of one kind seen in the current deal. queensCount can end the queens contract at 4 and
     * diamondCount ends the diamonds contract at 13; each is zeroed when its deal ends.
     */
    int queensCount = 0, diamondCount = 0;

    /**
     * Results log: one Order per finished deal, plus a zero-score header row for each new kingdom.
     * It is passed by reference to the results activities through their static orders fields.
     */
    ArrayList<Order> orderArrayList;
    /**
     * Each seat's score in the current deal only, mirrored in the ...ScoreTextCurrent texts. They
     * are cleared when a fresh deal or a return from the interim results screen starts the next
     * deal. el3abJdede reads them as the Order totals.
     */
    int loopScorep1 = 0, loopScorep2 = 0, loopScorep3 = 0, loopScorep4 = 0;

    /**
     * backFromResult tells onResumeGame that the interim results screen is closing and the next
     * deal must be dealt. itemSelected marks a raised human card. kingDuplicated marks a doubled
     * heart king. gameEnded stops every pending animation listener once the session is over or the
     * user quits.
     */
    boolean backFromResult = false, itemSelected = false, kingDuplicated = false, gameEnded = false, adviewLoaded = false;
    /**
     * Duration in seconds of most move and scale animations, and so the pace of AI play. It is
     * public static and is not assigned in this class.
     */
    public static float gameSpeed;

    TextureRegion popupTextureRegion, popupBTextureRegion, popupDiamondTextureRegion, popupTrixTextureRegion, popupComplexTextureRegion, popupCollectionsTextureRegion, popupQueensTextureRegion, popupKingTextureRegion, popupCloseTextureRegion;
    Texture popupTexture, popupBTexture, popupDiamondTexture, popupTrixTexture, popupComplexTexture, popupCollectionsTexture, popupQueensTexture, popupKingTexture, popupCloseTexture;
    MazziSprite popupSprite, popupCOLLECTIONSprite, popupBSprite, popupDiamondSprite, popupTrixSprite, popupCloseSprite, popupComplexSprite, popupQueensSprite, popupKingSprite;

    /**
     * Seat 0..3 whose turn it is. Inside collectCards it is the trick leader until it is moved to
     * the winner, and the winner then leads the next trick.
     */
    int playerTurn = 1;
    int player1, player2, player3;
    /**
     * False while a thrown card is still moving. The human's card taps act only when it is true,
     * and the throw, pass and score-text listeners set it back to true.
     */
    boolean modifierFinished = false;

    // Options
    Options gameOptions = Options.getInstance();
    /**
     * Singleton record of the cards played in the deal. It is reset when the activity finishes
     * loading and again in el3abJdede before each new deal.
     */
    PlayedCards playedCardsCurrent = PlayedCards.getInstance();
    SharedPreferences sharedPreferences;

    TextureRegion dupliTDTextureRegion, dupliTCTextureRegion, dupliTSTextureRegion, dupliTHTextureRegion, dupliQCTextureRegion, dupliQHTextureRegion, dupliQSTextureRegion,
            dupliQDTextureRegion, dupliKTextureRegion, dupliBCTextureRegion;
    /**
     * Small 40 by 100 markers shown beside a seat: q* for a doubled queen and t* for a two held in
     * partnership trix. They are hidden again when that card falls.
     */
    MazziSprite qcSprite, qdSprite, qhSprite, qsSprite, tcSprite, tdSprite, thSprite, tsSprite;
    /**
     * Seat that doubled each queen, or -1 when not doubled. The human's popup toggles write 0, and
     * showDuplicatedCardQueens or showDuplicatedCardComplex write the owner seat. collectCards
     * reads them to pick who receives the 25-point doubling bonus.
     */
    int qCDuplicated = -1, qHDuplicated = -1, qSDuplicated = -1, qDDuplicated = -1;
    ChangeableText passText;
    /**
     * Ordinals of cards played this deal, except twos and aces. The trix touch filter compares
     * hand cards against every entry, and the list is replaced with an empty one for each deal.
     */
    ArrayList<Integer> currentOrdinal = new ArrayList<Integer>();
    /**
     * Contracts still open in the current kingdom. resetOrders refills it, removeOrder takes out
     * the chosen one, and addOrder puts a voided one back. Once it is empty, whoHasSeven passes
     * the kingdom to the next seat.
     */
    ArrayList<GameType> orders = new ArrayList<GameType>();
    /**
     * False until the first deal has found the holder of the seven of hearts; after that,
     * whoHasSeven takes the kingdom-rotation path.
     */
    boolean gotSevenWinner = false;
    /**
     * Seat count and hand size used by the deal and sort loops; 4 x 13 = 52 uses up the whole
     * deck.
     */
    public static int PLAYERS_COUNT = 4, CARDS_COUNT = 13;
    /**
     * Seat that led the last trick whose lead was lost, or -1 when no such trick has happened in
     * this deal. The doubling credit redirects fall back to it, and el3abJdede resets it.
     */
    int lastHighest = -1;

    /**
     * Calls super.onCreate first, then starts the ads SDK, requests the first interstitial,
     * creates the results log and copies the stored settings into the Options singleton, before
     * the engine's resource and scene steps use them.
     */
    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // The completion listener does nothing, and the ad loads below are requested without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The load finishes asynchronously; its callbacks only set mInterstitialAd and
        // interstitialLoaded, which are read when the session ends or the user quits.
        requestAdmobAdInterstitial();

        // Created once per activity, so the log covers every deal of this session, including
        // interim visits to the results screen.
        orderArrayList = new ArrayList<Order>();
        // The stored preferences are copied into the Options singleton on every create. The
        // defaults apply on first launch: partnership, doubling, fresh king, fresh trix and
        // fresh-when-queens-equal are on, and the game type is 1.
        sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        gameOptions.setPartnership(sharedPreferences.getBoolean("partnership", true));
        gameOptions.setGameType(sharedPreferences.getInt("complex", 1));
        gameOptions.setFreshKing(sharedPreferences.getBoolean("king", true));
        gameOptions.setFreshTrix(sharedPreferences.getBoolean("trix", true));
        gameOptions.setFreshWhenQueensEqual(sharedPreferences.getBoolean("queen", true));
        gameOptions.setAllowDuplication(sharedPreferences.getBoolean("duplicate", true));

        // The banner is not added to any view in this class; it is loaded here and handed to the
        // interim results activities through their static adView fields.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        adView.setAdSize(AdSize.BANNER);
        // A first banner request is made here, and onResumeGame makes another on every resume
        // while the game is running.
        AdRequest adRequests = new AdRequest.Builder().build();
        adView.loadAd(adRequests);

        // The listener is set after loadAd has been called; adviewLoaded is the only state any of
        // its callbacks changes.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adviewLoaded = true;
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdOpened() {
            }

        });
    }

// ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    public void onBackPressed() {
        // Once the session has ended, back presses are ignored: the method returns without a
        // dialog and without calling super, so the results hand-off already under way goes on.
        if (gameEnded == true) {
            return;
        }
        // Non-cancelable confirmation dialog; only the positive button ends the session, and the
        // neutral button just closes the dialog and play continues.
        new AlertDialog.Builder(this).setMessage("هل تود الخروج؟").setTitle("تنبيه").setCancelable(false).setPositiveButton("نعم",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Set first, so every animation listener still pending stops moving the
                        // game on while the activity is being left.
                        gameEnded = true;
                        // With a loaded interstitial, showInterstitial opens the results after the
                        // ad; otherwise the hand-off is done here, with endgame 1 and this
                        // activity finished.
                        if (interstitialLoaded) {
                            showInterstitial();
                        } else {
                            // Solo play goes to GameResults and partnership play to
                            // GameResultsPartner; each receives the shared orderArrayList through
                            // a static field before the activity starts.
                            if (gameOptions.isPartnership() == false) {
                                Intent explIntent = new Intent(getBaseContext(), GameResults.class);
                                GameResults.orders = orderArrayList;
                                GameResults.endgame = 1;
                                startActivity(explIntent);
                                finish();
                                return;
                            }
                            Intent explIntent = new Intent(getBaseContext(), GameResultsPartner.class);
                            GameResultsPartner.orders = orderArrayList;
                            GameResultsPartner.endgame = 1;
                            startActivity(explIntent);
                            finish();
                            return;

                        }

                    }
                }).setNeutralButton("لا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    @Override
    public Engine onLoadEngine() {
        // The camera covers the whole 1080 by 1920 scene, so nothing in this class scrolls.
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }

       /**
        * Allocates one texture per image file, draws each file at the origin of its texture, and
        * then cuts regions out with extractFromTexture. Each region must fit inside its texture;
        * for example, the 180 by 242 card cells lie inside the 4096 by 2048 deck atlas. Text
        * objects and the font are created here too, ready for onLoadScene to attach.
        */
       @Override
       public void onLoadResources()
       {
               // The deck atlas holds thirteen 180-pixel columns (2340 pixels wide) and five
               // 242-pixel rows, the last being the card back at y 968, which ends at 1210.
               this.mCardDeckTexture = new Texture(4096, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.mDuplicateTwosTexture=new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               this.backgroundTexture=new Texture(2048, 2048,TextureOptions.BILINEAR);
               this.popupTexture=new Texture(1024, 2048);
               this.popupBTexture=new Texture(2048, 2048);
               this.popupTrixTexture=new Texture(256, 256);
               this.popupComplexTexture=new Texture(256, 256);
               this.popupCloseTexture=new Texture(256, 256);
               this.popupKingTexture=new Texture(256, 256);
               this.popupQueensTexture=new Texture(256, 256);
               this.popupCollectionsTexture=new Texture(256, 256);
               this.popupDiamondTexture=new Texture(256, 256);
               this.freshTrixTexture=new Texture(1024, 1024);
               this.freshKingTexture=new Texture(1024, 1024);
               this.freshQueenTexture=new Texture(1024, 1024);
               this.char1Texture=new Texture(128, 128);
               this.char2Texture=new Texture(128, 128);
               this.char3Texture=new Texture(128, 128);
               this.kingdomTexture=new Texture(128, 128);
              
               // Each file is drawn at (0, 0) of its texture. The regions these calls return are
               // discarded, and matching regions are cut again below.
               TextureRegionFactory.createFromAsset(this.mCardDeckTexture, this, "gfx/carddeck_tiled.jpg", 0, 0);
               TextureRegionFactory.createFromAsset(this.mDuplicateTwosTexture, this, "gfx/duplicatesandtwos.jpg", 0, 0);
               TextureRegionFactory.createFromAsset(this.backgroundTexture, this, "gfx/background.jpg", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupTexture, this, "gfx/order.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupBTexture, this, "gfx/popupback.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupTrixTexture, this, "gfx/orderTrix.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupComplexTexture, this, "gfx/orderComplex.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupCloseTexture, this, "gfx/close.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupKingTexture, this, "gfx/orderKing.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupQueensTexture, this, "gfx/orderQueen.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupCollectionsTexture, this, "gfx/orderCollection.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.popupDiamondTexture, this, "gfx/orderDiamond.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.freshTrixTexture, this, "gfx/freashtrix.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.freshKingTexture, this, "gfx/freshKing.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.freshQueenTexture, this, "gfx/freshqueens.png", 0, 0);
               TextureRegionFactory.createFromAsset(this.kingdomTexture, this, "gfx/kingcrown.png", 0, 0);
               // Settings.players, when set, holds the three chosen opponent indices; the asset
               // names are 1-based, so index 0 loads character1.png. The same indices pick the
               // names in getPlayerName further down.
               if (Settings.players!=null){
	               TextureRegionFactory.createFromAsset(this.char1Texture, this, "gfx/character"+Integer.toString(Settings.players.get(0)+1)+".png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char2Texture, this, "gfx/character"+Integer.toString(Settings.players.get(1)+1)+".png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char3Texture, this, "gfx/character"+Integer.toString(Settings.players.get(2)+1)+".png", 0, 0);
               }
               else {
            	   TextureRegionFactory.createFromAsset(this.char1Texture, this, "gfx/character1.png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char2Texture, this, "gfx/character2.png", 0, 0);
	               TextureRegionFactory.createFromAsset(this.char3Texture, this, "gfx/character3.png", 0, 0);     
               }
              
               // Fills elkroot with the 52 cards before any shuffle or deal reads it.
               this.createCards();

               this.mCardTotextureRegionMap =new HashMap<Card, TextureRegion>();
               // Each card's cell is taken from the position the Card value reports, at the fixed
               // cell size of 180 by 242.
               for(Card card : Card.values()) {
                       TextureRegion textureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, card.getTexturePositionX(), card.getTexturePositionY(), 180, 242);
                       this.mCardTotextureRegionMap.put(card, textureRegion);
               }
               // The card back is one shared region at y 968, four rows of 242 below the top of
               // the atlas; addSprite uses it for every face-down card.
               this.cardBackTextureRegion = TextureRegionFactory.extractFromTexture(this.mCardDeckTexture, 0, 968, 180, 242);
               // The markers are 40 by 100 slices side by side in one strip: the four queens at x
               // 0 to 120, the king at 160, the four twos at 200 to 320, and one more slice at
               // 360.
               this.dupliQCTextureRegion= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 0, 0, 40, 100);
               this.dupliQHTextureRegion= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 40, 0, 40, 100);
               this.dupliQSTextureRegion= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 80, 0, 40, 100);
               this.dupliQDTextureRegion= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 120, 0, 40, 100);
               this.dupliKTextureRegion= TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 160, 0, 40, 100);    
               this.dupliTCTextureRegion = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 200, 0, 40, 100);
               this.dupliTHTextureRegion = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 240, 0, 40, 100);
               this.dupliTSTextureRegion = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 280, 0, 40, 100);
               this.dupliTDTextureRegion = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 320, 0, 40, 100);
               this.dupliBCTextureRegion = TextureRegionFactory.extractFromTexture(this.mDuplicateTwosTexture, 360, 0, 40, 100);
               // Cut at exactly the camera size, 1080 by 1920, out of its 2048-square texture.
               this.backgroundTextureRegion = TextureRegionFactory.extractFromTexture(this.backgroundTexture, 0, 0, 1080, 1920);
               this.popupTextureRegion = TextureRegionFactory.extractFromTexture(this.popupTexture, 0, 0, 761, 1200);
               this.popupBTextureRegion = TextureRegionFactory.extractFromTexture(this.popupBTexture, 0, 0, 1080, 1678);
               this.popupCloseTextureRegion = TextureRegionFactory.extractFromTexture(this.popupCloseTexture, 0, 0, 256, 256);
               this.popupKingTextureRegion = TextureRegionFactory.extractFromTexture(this.popupKingTexture, 0, 0, 256, 256);
               this.popupTrixTextureRegion = TextureRegionFactory.extractFromTexture(this.popupTrixTexture, 0, 0, 256, 256);
               this.popupComplexTextureRegion = TextureRegionFactory.extractFromTexture(this.popupComplexTexture, 0, 0, 256, 256);
               this.popupQueensTextureRegion = TextureRegionFactory.extractFromTexture(this.popupQueensTexture, 0, 0, 256, 256);
               this.popupCollectionsTextureRegion = TextureRegionFactory.extractFromTexture(this.popupCollectionsTexture, 0, 0, 256, 256);
               this.popupDiamondTextureRegion = TextureRegionFactory.extractFromTexture(this.popupDiamondTexture, 0, 0, 256, 256);
               this.char1TextureRegion = TextureRegionFactory.extractFromTexture(this.char1Texture, 0, 0, 128, 128);
               this.char2TextureRegion = TextureRegionFactory.extractFromTexture(this.char2Texture, 0, 0, 128, 128);
               this.char3TextureRegion = TextureRegionFactory.extractFromTexture(this.char3Texture, 0, 0, 128, 128);
               this.kingdomTextureRegion = TextureRegionFactory.extractFromTexture(this.kingdomTexture, 0, 0, 128, 128);
               this.freshTrixTextureRegion = TextureRegionFactory.extractFromTexture(this.freshTrixTexture, 0, 0, 800, 533);
               this.freshKingTextureRegion = TextureRegionFactory.extractFromTexture(this.freshKingTexture, 0, 0, 800, 533);
               // The queens notice is taller (833) than the king and trix notices (533); all three
               // are 800 wide inside 1024-square textures.
               this.freshQueenTextureRegion = TextureRegionFactory.extractFromTexture(this.freshQueenTexture, 0, 0, 800, 833);
      
               // Each texture must be loaded into the texture manager before sprites using its
               // regions are drawn.
               this.mEngine.getTextureManager().loadTexture(this.mCardDeckTexture);
               this.mEngine.getTextureManager().loadTexture(this.mDuplicateTwosTexture);
               this.mEngine.getTextureManager().loadTexture(this.backgroundTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupBTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupTrixTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupComplexTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupCloseTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupKingTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupQueensTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupCollectionsTexture);
               this.mEngine.getTextureManager().loadTexture(this.popupDiamondTexture);
               this.mEngine.getTextureManager().loadTexture(this.freshTrixTexture);
               this.mEngine.getTextureManager().loadTexture(this.freshKingTexture);
               this.mEngine.getTextureManager().loadTexture(this.freshQueenTexture);
               this.mEngine.getTextureManager().loadTexture(this.char1Texture);
               this.mEngine.getTextureManager().loadTexture(this.char2Texture);
               this.mEngine.getTextureManager().loadTexture(this.char3Texture);
               this.mEngine.getTextureManager().loadTexture(this.kingdomTexture);
              
               this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
               // Bold 48-pixel white font drawn into a 512-square texture; the texture and the
               // font are loaded into their managers at the end of this method.
               this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, android.graphics.Color.WHITE);
               // The last constructor argument is the most characters this text can later be set
               // to: 50 for the game and player texts, 10 for winnerText and the pop-ups.
               this.mGameText = new ChangeableText(30, 130, this.mFont, "", 50);
               this.mGameKingdom = new ChangeableText(30, 30, this.mFont, "\ufef0\ufedf\ufeed\ufef7\ufe8d \ufe94\ufedc\ufee0\ufee4\ufee4\ufedf\ufe8d", 50);
               // winnerText stays empty until el3abJdede sets the final message at the end of the
               // session.
               this.winnerText = new ChangeableText(520, 870, this.mFont, "", 10);
               this.passText = new ChangeableText(270, 370, this.mFont, "\ufeae\ufef3\ufeae\ufee4\ufe97", 10);
               // The score pop-ups start hidden and are moved to a seat each time they are shown;
               // scoreText gets new text per trick, while the king text keeps 75 and the queen
               // texts keep 25.
               this.scoreText = new ChangeableText(270, 370, this.mFont, "0", 10);
               this.scoreKText = new ChangeableText(270, 370, this.mFont, "75", 10);
               this.scoreQCText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.scoreQHText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.scoreQSText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.scoreQDText = new ChangeableText(270, 370, this.mFont, "25", 10);
               this.mPlusOne = new ChangeableText(0, 0, this.mFont, "+25", 50);
               this.mPlusOne.setVisible(false);
               this.passText.setVisible(false);
               this.scoreText.setVisible(false);
               this.scoreKText.setVisible(false);
               this.scoreQCText.setVisible(false);
               this.scoreQHText.setVisible(false);
               this.scoreQSText.setVisible(false);
               this.scoreQDText.setVisible(false);
               // Seat 0's name is fixed. Seats 1 to 3 take the chosen characters' names when
               // Settings.players is set, in the same order as the portraits, and fixed names
               // otherwise.
               this.mPlayer1Text = new ChangeableText(50, 1530, this.mFont, "\ufe96\ufee7\ufe83", 50);
               if (Settings.players!=null){
            	   this.mPlayer2Text = new ChangeableText(900, 400, this.mFont, getPlayerName(Settings.players.get(0)), 50);
                   this.mPlayer3Text = new ChangeableText(550, 100, this.mFont, getPlayerName(Settings.players.get(1)), 50);
                   this.mPlayer4Text = new ChangeableText(30, 400, this.mFont, getPlayerName(Settings.players.get(2)), 50);
               } else{
                   this.mPlayer2Text = new ChangeableText(900, 400, this.mFont, "\ufeaa\ufee8\ufeec\ufee3", 50);
                   this.mPlayer3Text = new ChangeableText(550, 100, this.mFont, "\ufeb0\ufe98\ufecc\ufee3", 50);
                   this.mPlayer4Text = new ChangeableText(30, 400, this.mFont, "\ufea9\ufe8e\ufee4\ufecb", 50);
               }
               // Each seat has a running-total text, with a per-deal text 70 pixels below it.
               // collectCards and el3abJdede read the totals back with Integer.parseInt, so these
               // texts may hold only integers.
               this.mPlayer1ScoreText = new ChangeableText(160, 1530, this.mFont, "0", 50);
               this.mPlayer2ScoreText = new ChangeableText(900, 470, this.mFont, "0", 50);
               this.mPlayer3ScoreText = new ChangeableText(400, 100, this.mFont, "0", 50);
               this.mPlayer4ScoreText = new ChangeableText(30, 470, this.mFont, "0", 50);
               this.mPlayer1ScoreTextCurrent = new ChangeableText(160, 1600, this.mFont, "0", 50);
               this.mPlayer2ScoreTextCurrent = new ChangeableText(900, 540, this.mFont, "0", 50);
               this.mPlayer3ScoreTextCurrent = new ChangeableText(400, 170, this.mFont, "0", 50);
               this.mPlayer4ScoreTextCurrent = new ChangeableText(30, 540, this.mFont, "0", 50);
               // The font texture and the font must both be loaded before any of the texts above
               // are drawn.
               this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
               this.mEngine.getFontManager().loadFont(this.mFont);
       }


    /**
     * Builds the scene: popups with high z-indices, opponent portraits, markers, the crown, every
     * text, and the background. Card sprites are added later, by createDuplicateCards and
     * distributeCards, which is why sortChildren is called again before each throw.
     */
    @Override
    public Scene onLoadScene() {
        this.mEngine.registerUpdateHandler(new FPSLogger());
        mScene = new Scene();

        // Touch areas are tried from the front, so popup buttons with large z-indices take a touch
        // before any card beneath them.
        mScene.setOnAreaTouchTraversalFrontToBack();

        // Starts empty; distributeCards appends the sprites for the first deal.
        this.elkrootSprite = new ArrayList<MazziSprite>();


        // Popup frame at z 99991, just below the contract buttons (99993 to 99998), so the buttons
        // stay visible and reachable on top of it.
        popupSprite = new MazziSprite(130, 250, this.popupTextureRegion, null, false);
        popupSprite.setZIndex(99991);
        popupSprite.setVisible(false);
        mScene.attachChild(popupSprite);

        // The dimming back layer starts at (0, 0) and covers 1080 by 1678 of the scene while a
        // popup is open.
        popupBSprite = new MazziSprite(0, 0, this.popupBTextureRegion, null, true);
        popupBSprite.setZIndex(99990);
        popupBSprite.setVisible(false);
        mScene.attachChild(popupBSprite);

        // Each contract button sets the game text and orderType, takes the contract out of orders,
        // starts makeGameTextModifier and hides the popup. Play begins only when that text
        // animation ends. The isVisible check matters because a hidden button stays registered as
        // a touch area.
        popupTrixSprite = new MazziSprite(0, 0, this.popupTrixTextureRegion, null, true) {


            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
                    orderType = GameType.TRIX;
                    // removeOrder runs before the animation starts, so the chosen contract is not
                    // offered again in this kingdom unless addOrder puts it back for a fresh deal.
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

        // The combined-contract button works like the trix one and appears only when the game type
        // is not 0.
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


            // Handles the popup's close button. Each choice card counts as doubled when its red
            // channel is exactly 1.0, the highlighted state its own handler sets. Every chosen
            // card is recorded for seat 0 and dimmed again, so the popup opens unselected in the
            // next deal.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                Log.d("Card King", "Touched");
                // Acts on ACTION_DOWN only, and only while the button is showing.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {

                    // The popup frame and the contract buttons are hidden before any marker is
                    // shown.
                    hideOrderSprites();

                    switch (orderType) {
                        case HEART_KING:
                            kingDuplicatedSprite.setVisible(false);
                            ArrayList<MazziSprite> sprites = new ArrayList<>();
                            // The choice card is moved back to the origin whether or not it was
                            // chosen.
                            kingDuplicatedSprite.setPosition(0, 0);
                            if (kingDuplicatedSprite.getRed() == 1.0f) {
                                sprites.add(kingDuplicatedSprite);
                                players.get(0).setHasKing(true);
                                kingDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
                            }
                            // With an empty list nothing is shown, and the human's king is simply
                            // not doubled.
                            showDuplicatedCard(sprites, 0);

                            // Play resumes from the seat in playerTurn: the human gets touch back
                            // on every card, or an AI seat leads with the card its strategy picks.
                            if (playerTurn == 0) {
                                enableCardsTouch();
                            } else {
                                // Only the human's king is handled here; AI king holders already
                                // decided in makeGameTextModifier, before the popup opened.
                                MazziSprite sp = new King().getBestCard(players, playerTurn, currentOrdinal, null);
                                if (sp != null) {
                                    // Dealt cards carry their ordinal (0 to 51) as z-index, so
                                    // 1000 - 2 * z falls between 898 and 1000 and puts the thrown
                                    // card above every hand card. For example, ordinal 10 gives
                                    // 980 and ordinal 40 gives 920. Every later throw uses the
                                    // same formula.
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

                            // Each queen slot in hasQueens follows the order clubs 0, hearts 1,
                            // spades 2, diamonds 3, the same order clearDuplicatedQueen uses.
                            if (queenClubDuplicatedSprite.getRed() == 1.0f) {
                                sprites2.add(queenClubDuplicatedSprite);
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
                            // Records seat 0 as the doubler of each chosen queen, places its
                            // marker and sets the matching q?Duplicated field to 0.
                            showDuplicatedCardQueens(sprites2, 0);


                            // The AI seats' queen doublings were held back while the human chose;
                            // they are run once here, after the human's choice is recorded.
                            if (aiDuplicationPending) {
                                Queens q = new Queens();
                                for (int i = 1; i < players.size(); i++) {
                                    ArrayList<MazziSprite> spritesAI;
                                    spritesAI = q.duplicateCards(players.get(i));
                                    if (spritesAI != null && spritesAI.size() > 0)
                                        showDuplicatedCardQueens(spritesAI, i);
                                }
                                aiDuplicationPending = false;
                            }


                            if (playerTurn == 0) {
                                enableCardsTouch();
                            } else {
                                // The lead card of a new trick is picked with null where later
                                // turns pass playedCards, because no card of this trick is on the
                                // table yet.
                                MazziSprite sp = new Queens().getBestCard(players, playerTurn, currentOrdinal, null);
                                if (sp != null) {
                                    sp.setZIndex(1000 - sp.getZIndex() * 2);
                                    throwFirstCard(playerTurn, sp);
                                }
                            }
                            break;
                        // The combined popup offers the heart king and the queens at once, so both
                        // the king and the queen bookkeeping are applied.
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
                            // Passing the king through this method also sets kingDuplicated and
                            // the human's hasKing flag, because any non-queen card is taken as the
                            // king.
                            showDuplicatedCardComplex(spritesC, 0);


                            // Same deferred AI pass as in the queens case, using the combined
                            // strategy's doubling choice for seats 1 to 3.
                            if (aiDuplicationPending) {
                                Complex c = new Complex();
                                for (int i = 1; i < players.size(); i++) {
                                    ArrayList<MazziSprite> spritesAI;
                                    spritesAI = c.duplicateCards(players.get(i));
                                    if (spritesAI != null && spritesAI.size() > 0)
                                        showDuplicatedCardComplex(spritesAI, i);
                                }
                                aiDuplicationPending = false;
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

                    // A hidden sprite is also moved back to the origin; every popup and marker in
                    // this class is hidden this way.
                    setVisible(false);
                    setPosition(0, 0);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        // The close button sits at z 199996, above the popup frame and buttons but below the
        // choice cards, whose z-indices start at 1000000.
        popupCloseSprite.setZIndex(199996);
        popupCloseSprite.setVisible(false);
        mScene.attachChild(popupCloseSprite);
        mScene.registerTouchArea(popupCloseSprite);


        // Heart-king contract button, laid out by showOrderList in separate-contracts mode.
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

        // Queens contract button, laid out second among the separate contracts after the king.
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

        // Collections contract button.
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

        // Diamonds contract button, the last slot of the separate-contracts layout.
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


        // The three fresh notices are dismissed by a tap, which runs makeEndGameTextModifier. Its
        // listener resets the cards and calls el3abJdede, and because addOrder set freshGame, the
        // deal is redone instead of opening the results screen.
        freshTrixSprite = new MazziSprite(0, 0, freshTrixTextureRegion, null, true) {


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


        // Opponent portraits beside the right, top and left seats, matching seats 1, 2 and 3.
        char1Sprite = new MazziSprite(950, 700, this.char1TextureRegion, null, true);
        char2Sprite = new MazziSprite(650, 150, this.char2TextureRegion, null, true);
        char3Sprite = new MazziSprite(30, 700, this.char3TextureRegion, null, true);


        // Crown marking the kingdom owner; moveKingdomIcon slides it from wherever it is to the
        // owner's seat.
        kingdomSprite = new MazziSprite(0, 0, this.kingdomTextureRegion, null, true);
        // These markers start hidden and are not registered as touch areas in this class; they are
        // shown next to a seat by the showDuplicated... and showListOfTwos methods.
        kingSprite = new MazziSprite(0, 0, this.dupliKTextureRegion, null, false);
        qcSprite = new MazziSprite(0, 0, this.dupliQCTextureRegion, null, false);
        qhSprite = new MazziSprite(0, 0, this.dupliQHTextureRegion, null, false);
        qsSprite = new MazziSprite(0, 0, this.dupliQSTextureRegion, null, false);
        qdSprite = new MazziSprite(0, 0, this.dupliQDTextureRegion, null, false);
        tcSprite = new MazziSprite(0, 0, this.dupliTCTextureRegion, null, false);
        thSprite = new MazziSprite(0, 0, this.dupliTHTextureRegion, null, false);
        tsSprite = new MazziSprite(0, 0, this.dupliTSTextureRegion, null, false);
        tdSprite = new MazziSprite(0, 0, this.dupliTDTextureRegion, null, false);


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

        // The background sprite is sized to the full camera, 1080 by 1920, rather than taken from
        // its region's size.
        Sprite bg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.backgroundTextureRegion);

        SpriteBackground background = new SpriteBackground(bg);
        mScene.setBackground(background);


        // With binding on, the move and up events of a touch keep going to the area that received
        // its down event.
        mScene.setTouchAreaBindingEnabled(true);

        // z-indices take effect only when the children are sorted, so this is repeated after cards
        // are dealt and before every throw.
        mScene.sortChildren();


        return this.mScene;
    }

    /**
     * Adds the 52 cards in a fixed order, 13 per suit from two to ace. It starts from a new list,
     * so calling it again before a redeal gives 52 cards, not 104.
     */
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

    /**
     * Runs once the scene exists: it creates the seats, resets the played-card record, builds the
     * doubling choice cards, then shuffles and deals. createDuplicateCards needs mScene and the
     * card region map, so it cannot run any earlier.
     */
    @Override
    public void onLoadComplete() {

        createPlayers();

        // The played cards are kept in a singleton, so a game must not start with the last one's.
        playedCardsCurrent.resetCards();

        // Seat 0 is only a starting value; whoHasSeven, reached through distributeCards, moves
        // playerTurn to the holder of the seven of hearts.
        playerTurn = 0;

        createDuplicateCards();

        // Shufle the cards
        shuffleCardsBasic();

        // Distribute the card to the 4 players & draw them on screen
        distributeCards();

        // Makes sure the popup frame is hidden before the first contract choice.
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

    /**
     * Builds the five large choice cards used by the doubling popups, the heart king and four
     * queens. Each toggles on touch and records the choice in kingDuplicated or its q?Duplicated
     * field. They sit above every popup, with z-indices from 1000000, and stay registered as touch
     * areas all game long.
     */
    private void createDuplicateCards() {

        kingDuplicatedSprite = new MazziSprite(0
                , 0
                , mCardTotextureRegionMap.get(Card.HEART_KING)
                , Card.HEART_KING, true) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // A hidden choice card stays a touch area, so it returns at once while invisible;
                // returning true still claims the touch.
                if (!isVisible())
                    return true;

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    // The red channel acts as the selection flag: the highlighted state is full
                    // white at scale 1.5, the dimmed state is grey at scale 1, and each
                    // ACTION_DOWN toggles between them along with kingDuplicated.
                    if (getRed()!=1f){
                        setColor(1,1,1);
                        setScale(1.5f);
                        TrixGame.this.kingDuplicated = true;
                    }else {
                        setColor(0.502f,0.502f,0.502f);
                        setScale(1f);
                        TrixGame.this.kingDuplicated = false;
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

                    // The same toggle as the king card; 0 records seat 0 as this queen's doubler,
                    // and -1 undoes it.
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

        // All five start hidden and are shown only by showDuplicateList, showDuplicateQueenList or
        // showDuplicateComplexList.
        kingDuplicatedSprite.setVisible(false);
        queenClubDuplicatedSprite.setVisible(false);
        queenHeartDuplicatedSprite.setVisible(false);
        queenDiamondDuplicatedSprite.setVisible(false);
        queenSpadesDuplicatedSprite.setVisible(false);


        // Distinct z-indices above 1000000 keep the choice cards over the close button and every
        // popup frame.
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


        mScene.registerTouchArea(kingDuplicatedSprite);
        mScene.registerTouchArea(queenClubDuplicatedSprite);
        mScene.registerTouchArea(queenHeartDuplicatedSprite);
        mScene.registerTouchArea(queenDiamondDuplicatedSprite);
        mScene.registerTouchArea(queenSpadesDuplicatedSprite);

    }

    /**
     * Creates the four seats with player IDs 1 to 4 and their anchor positions: bottom (450,
     * 1650), right (900, 900), top (450, 100), left (60, 900). Only player ID 1, seat 0, is dealt
     * face-up, touchable cards.
     */
    private void createPlayers() {

        players = new ArrayList<>();

        Player bottomPlayer = new Player(1, 450, 1650, new ArrayList<>(), new ArrayList<>(), false, 1);
        players.add(bottomPlayer);
        Player rightPlayer = new Player(2, 900, 900, new ArrayList<>(), new ArrayList<>(), false, 2);
        players.add(rightPlayer);
        Player topPlayer = new Player(3, 450, 100, new ArrayList<>(), new ArrayList<>(), false, 1);
        players.add(topPlayer);
        Player leftPlayer = new Player(4, 60, 900, new ArrayList<>(), new ArrayList<>(), false, 2);
        players.add(leftPlayer);

    }
    /**
     * Decides who acts next at the start of each deal. The first call finds the seven-of-hearts
     * holder and makes that seat the kingdom owner. Later calls either pass the kingdom on once
     * its contracts are used up, logging a header Order, or let the same owner choose again. Both
     * kingdom paths end in moveKingdomIcon, whose listener calls sortPlayersCards; the last path
     * calls sortPlayersCards directly.
     */
    void whoHasSeven() {

        // Each hand holds its full 13 cards here, because this runs right after dealing, so the
        // CARDS_COUNT loop bound matches the hand.
        if (!gotSevenWinner) {

            // first kingdom

            resetOrders();

            // loop on players to get who has seven
            for (int i = 0; i < PLAYERS_COUNT; i++) {
                for (int j = 0; j < CARDS_COUNT; j++) {
                    // The break leaves only the inner loop, so the outer loop still scans every
                    // remaining player.
                    if (players.get(i).getCards().get(j).getCard() == Card.HEART_SEVEN) {
                        playerKingDom = i;
                        playerTurn = i;
                        moveKingdomIcon();
                        break;
                    }
                }
            }
            // Set after the scan, so every later deal takes the rotation path below, even when it
            // is a redeal of the first kingdom's contract.
            gotSevenWinner = true;

        } else {

            // kingdoms to be played
            if (orders.size() == 0) {
                // all orders of this kingdom are played, pass the kingdom to the next player
                resetOrders();
                // The kingdom goes to the next seat index: 1 becomes 2, and 3 wraps to (3 + 1) % 4
                // = 0.
                playerKingDom += 1;
                playerKingDom %= 4;
                kingdomsPlayed += 1;

                String round = "";
                // kingdomsPlayed has already been increased, so case 1 names the second kingdom;
                // the default branch covers other values of the counter.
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

                // A zero-score Order is logged as a kingdom header row, built from a fixed prefix
                // and the round word chosen above.
                orderArrayList.add(new Order("المملكة " + round, 0, 0, 0, 0));

                // The new owner chooses next; the crown slides to that seat before the hands are
                // laid out.
                playerTurn = playerKingDom;
                moveKingdomIcon();

            } else {
                // The same owner chooses the next contract: the crown stays where it is and the
                // hands are laid out at once.
                playerTurn = playerKingDom;
                sortPlayersCards();

            }
        }
    }

    /**
     * Slides the crown to the seat in playerTurn over gameSpeed seconds, for example seat 1 to
     * (920, 650). The deal goes on only in the finish listener, so the hand layout starts after
     * the crown arrives. A value outside 0 to 3 sends it to (0, 0).
     */
    private void moveKingdomIcon() {

        float toX = 0;
        float toY = 0;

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
                // Stops the chain if the user quit while the crown was moving.
                if (gameEnded)
                    return;
                sortPlayersCards();
            }
        }));

    }

    /**
     * Refills the open contracts of a new kingdom. Game type 0 offers five separate contracts in a
     * fixed order; any other type offers trix and the combined contract.
     */
    private void resetOrders() {
        orders = new ArrayList<>();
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

    /**
     * Draws 52 times without putting cards back. Each pick takes a random index modulo the current
     * list size, so every card moves into tempDeck exactly once. For example, with 10 cards left
     * and nextInt returning 37, position 37 % 10 = 7 is taken and removed.
     */
    private void shuffleCardsBasic() {

        ArrayList<Card> tempDeck = new ArrayList<Card>();
        for (int i = 0; i < 52; i++) {
            Random random = new Random();
            int randomNum = random.nextInt(52);
            tempDeck.add(elkroot.get(randomNum % elkroot.size()));
            elkroot.remove(randomNum % elkroot.size());
        }
        // The loop empties elkroot, so the shuffled copy replaces it.
        elkroot = new ArrayList<Card>(tempDeck);
    }

    /**
     * Deals in blocks of 13: seat 0 gets deck positions 0 to 12, seat 1 gets 13 to 25, and so on.
     * Only the seat with player ID 1 gets face-up, touchable sprites. Every sprite starts at (250,
     * 350) and sortPlayersCards moves it into place later.
     */
    private void distributeCards() {

        for (int i = 0; i < PLAYERS_COUNT; i++) {
            for (int j = 0; j < CARDS_COUNT; j++) {

                MazziSprite drawnSprite;
                // Seat 0 is the human; its cards are drawn face up and registered as touch areas.
                if (players.get(i).getPlayerID() == 1) {
                    drawnSprite = addSprite(elkroot.get(dealIndex++), 250, 350, false, true);
                    // dealIndex was already advanced, so dealIndex - 1 is the card just drawn;
                    // its ordinal is used as the z-index so cards stack in deck order.
                    drawnSprite.setZIndex(elkroot.get(dealIndex - 1).ordinal());
                } else {
                    drawnSprite = addSprite(elkroot.get(dealIndex++), 250, 350, true, false);
                    drawnSprite.setZIndex(elkroot.get(dealIndex - 1).ordinal());
                }

                elkrootSprite.add(drawnSprite);
                players.get(i).cards.add(drawnSprite);
            }
        }
        // Reset so the next deal reads the reshuffled deck from position 0.
        dealIndex = 0;

        // Dealing ends by choosing the next actor, which starts the crown or hand-layout
        // animations.
        whoHasSeven();

    }


    /**
     * Lays out the human's hand again after a card leaves it. The gap is 950 divided by the number
     * of gaps, capped at 180: 12 cards give 950 / 11 = 86, and 6 cards give 190, capped to 180.
     * Hands of 1 card or none are left as they are.
     */
    private void sortMyCards() {

        if (players.get(0).getCards().size() <= 1) {
            return;
        }
        int padding = 950 / (players.get(0).getCards().size() - 1);
        if (padding > 180) {
            padding = 180;
        }
        Log.d("farg", Integer.toString(padding));

        int startX = 0;
        // Hands under 7 cards are centred. For example, 5 cards at a 180 gap start at (1080 - 900)
        // / 2 = 90; larger hands start at x 0.
        if (players.get(0).getCards().size() < 7) {
            startX = (CAMERA_WIDTH - (players.get(0).getCards().size() * padding)) / 2;
        }

        for (int i = 0; i < players.get(0).getCards().size(); i++) {
            players.get(0).cards.get(i).registerEntityModifier(new MoveModifier(0.3F
                    , players.get(0).cards.get(i).getX()
                    , startX + (i * padding)
                    , players.get(0).cards.get(i).getY()
                    , players.get(0).getPlayerYPos()));
            players.get(0).getCards().get(i).setColor(1, 1, 1);
            // Hands over 10 cards are drawn 150 wide and smaller ones 180 wide; the height stays
            // 242 either way.
            if (players.get(0).getCards().size() > 10) {
                players.get(0).getCards().get(i).setHeight(242f);
                players.get(0).getCards().get(i).setWidth(150f);
            } else {
                players.get(0).getCards().get(i).setHeight(242f);
                players.get(0).getCards().get(i).setWidth(180f);
            }

        }

    }
	
	/**
	 * Sorts every hand by card ordinal and animates all 52 cards into their seat layouts after a
	 * deal. It expects each hand to hold 13 cards. Seat 3's last card carries a listener that
	 * calls showOrderList or chooseGame, so the contract choice starts only when that card lands.
	 */
	private void sortPlayersCards(){
		
		//sort each hand by card ordinal
		for(int i=0; i<PLAYERS_COUNT; i++){
			int length = players.get(i).cards.size();
			// Compares every pair of positions and swaps whenever the card at a has a lower
			// ordinal than the one at b; after all passes the hand is in ascending ordinal order.
			for (int a=0; a< CARDS_COUNT; a++){
		        for (int b=0; b< CARDS_COUNT; b++)
		            if (players.get(i).cards.get(a).getCard().ordinal() < players.get(i).cards.get(b).getCard().ordinal()){
		            	MazziSprite hand1=players.get(i).cards.get(a);
		            	MazziSprite hand2=players.get(i).cards.get(b);
		                players.get(i).cards.set(b, hand1);
		                players.get(i).cards.set(a, hand2);
		            }
		    }
			// Rotation fan: it starts at 90 and grows by 10 per card. Vertical hands get 90, 100
			// and upward, and the face-down top hand gets startOffset - 90, which is 0, 10 and
			// upward.
			int startOffset = 90;
		for(int cardIndex=0;cardIndex<CARDS_COUNT;cardIndex++){
			
			// Every card except seat 3's card at index 12 gets a plain move; that one carries the
			// listener in the else branch.
			if (i!=3 || cardIndex!=12){
				switch (players.get(i).getType()){
				case 1: // human
					
					if (players.get(i).getPlayerID()==1) {
						
						// For a full 13-card hand the gap is 950 / 12 = 79 from x 0; only hands
						// under 6 would be centred, on a 1000-wide strip.
						int iterate = 950 / (players.get(i).getCards().size()-1);
						if (iterate > 180 ) { iterate = 180;}
						Log.d("farg", Integer.toString(iterate)); 
						int startPos2;
						if (players.get(i).getCards().size() < 6){
							startPos2 = (1000-(players.get(i).getCards().size()*iterate))/2;
						}
						else{
							startPos2 = 0;
						}
						
						//smack card on board
						players.get(i).cards.get(cardIndex).registerEntityModifier(
							    new MoveModifier(0.3f, players.get(0).cards.get(cardIndex).getX(), startPos2+iterate*cardIndex, players.get(i).cards.get(cardIndex).getY(), players.get(i).getPlayerYPos()));
						
						players.get(i).getCards().get(cardIndex).setColor(1.0f, 1.0f, 1.0f);
						//not so fat cards
						
						if(players.get(i).getCards().size()>10){
							players.get(i).getCards().get(cardIndex).setHeight(242);
							players.get(i).getCards().get(cardIndex).setWidth(150);
						}
						else{
							players.get(i).getCards().get(cardIndex).setHeight(242);
							players.get(i).getCards().get(cardIndex).setWidth(180);
						}
						
						}
					else{
					// The top seat's cards form a face-down row stepping 8 pixels per card from
					// its anchor, 50 pixels lower, at half scale.
					players.get(i).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(TrixGame.gameSpeed, players.get(i).cards.get(cardIndex).getX(), players.get(i).getPlayerXPos()+(8*cardIndex), players.get(i).cards.get(cardIndex).getY(), players.get(i).getPlayerYPos()+50));
					players.get(i).cards.get(cardIndex).setRotation(startOffset-90);
					players.get(i).cards.get(cardIndex).setScale(0.5f);
					}
					break;
				case 2: // computer
					// Side seats stack their cards 8 pixels apart vertically, starting 100 above
					// the anchor; seat 1 spans y 800 to 896.
					players.get(i).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(TrixGame.gameSpeed, players.get(i).cards.get(cardIndex).getX(), players.get(i).getPlayerXPos(), players.get(i).cards.get(cardIndex).getY(), (players.get(i).getPlayerYPos()-100)+(8*cardIndex)));
					players.get(i).cards.get(cardIndex).setRotation(startOffset);
					players.get(i).cards.get(cardIndex).setScale(0.5f);
					break;
				}
			}
			else{
				switch (players.get(i).getType()){
				case 2: // computer
					// last card dealt: once it arrives, the round's game is chosen
					players.get(i).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(0.3f, players.get(i).cards.get(cardIndex).getX(), players.get(i).getPlayerXPos(), players.get(i).cards.get(cardIndex).getY(), (players.get(i).getPlayerYPos()-100)+(cardIndex*8),
						    new IEntityModifier.IEntityModifierListener() {
							public void onModifierStarted(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								
							}
							// The choice starts from the seat in playerTurn. The human's hand is
							// disabled and recoloured and the contract popup is shown; an AI seat
							// picks a contract at once.
							public void onModifierFinished(
									IModifier<IEntity> pModifier,
									IEntity pItem) {
								// Stops the chain if the user quit during the dealing animation.
								if(gameEnded) return;
								if(players.get(playerTurn).getPlayerID()==1){
									TrixGame.this.disableCardsTouch();
									TrixGame.this.resetCardsColor();
									showOrderList();
									// Cleared so that the first card thrown after the choice is
									// followed by the next seat's turn.
									newGame = false;
								}
								else{
									chooseGame();
								}
							}
							}));
					players.get(i).cards.get(cardIndex).setRotation(startOffset);
					players.get(i).cards.get(cardIndex).setScale(0.5f);
					break;
				}
				}
			
			startOffset+=10;
		}
		}
		// Sorting after all the z-index changes makes the new stacking take effect.
		mScene.sortChildren();
	}

	
	/**
	 * Lays out one AI seat's hand again after a card leaves it, with a quick 0.1-second move and a
	 * rotation fan starting at 20. Seat 0 does nothing here, because sortMyCards handles the
	 * human's hand.
	 */
	private void sortPlayersCards(int player){
		
			int startOffset = 20;
			
			for(int cardIndex=0;cardIndex<players.get(player).cards.size();cardIndex++){

					switch (players.get(player).getType()){
					case 1: // human
						if(players.get(player).getPlayerID()==1){
							
						}
						else{
							players.get(player).cards.get(cardIndex).registerEntityModifier(
						    new MoveModifier(0.1f, players.get(player).cards.get(cardIndex).getX(), players.get(player).getPlayerXPos()+(8*cardIndex), players.get(player).cards.get(cardIndex).getY(), players.get(player).getPlayerYPos()+50));
							players.get(player).cards.get(cardIndex).setRotation(startOffset-90);
							players.get(player).cards.get(cardIndex).setScale(0.5f);
						}
						break;
					case 2: // computer
						players.get(player).cards.get(cardIndex).registerEntityModifier(
							    new MoveModifier(0.1f, players.get(player).cards.get(cardIndex).getX(), players.get(player).getPlayerXPos(), players.get(player).cards.get(cardIndex).getY(), players.get(player).getPlayerYPos()-100+(8*cardIndex)));
						players.get(player).cards.get(cardIndex).setRotation(startOffset);
						players.get(player).cards.get(cardIndex).setScale(0.5f);
						break;
					
					}
					startOffset+=10;
				}
			}

	
	/**
	 * Makes every card of seat 0 untouchable without recolouring it; used while a popup or an
	 * animation must not take card taps.
	 */
	private void disableCardsTouch(){
		for(int i=0;i<players.get(0).getCards().size();i++){
			players.get(0).getCards().get(i).setTouchable(false);
		}
	}
	
	/**
	 * Makes every card of seat 0 touchable whatever its suit; the follow-suit and trix rules are
	 * applied only by enableAvailableCardsTouch.
	 */
	private void enableCardsTouch(){
		for(int i=0;i<players.get(0).getCards().size();i++){
			players.get(0).getCards().get(i).setTouchable(true);
		}
	}
	
	private void addCard (Card card){
		elkroot.add(card);  
	}
	
	/**
	 * Creates and attaches one card sprite; only the human's cards become touch areas. Its touch
	 * handler implements two-tap play: the first tap raises a card 250 pixels, a tap on another
	 * lowered card swaps which card is raised, and a second tap on the raised card plays it.
	 */
	private MazziSprite addSprite(Card card, int x, int y, boolean faceDown, boolean isPlayerCard){
		// faceDown uses the single shared region instead of the card's own region.
		final MazziSprite mazz = new MazziSprite(x, y, faceDown == true ? cardBackTextureRegion : mCardTotextureRegionMap.get(card), card, isPlayerCard){        
		@Override
		public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY){
			Log.d("mazzi trix", "Card Touched");
			System.out.println(this.getCard().mSeq);
			
			if(this.isTouchable()){
				
				
				// Acts only on seat 0's turn, after the previous throw has finished moving, and on
				// ACTION_DOWN.
				if ((players.get(playerTurn).getPlayerID()==1) && (TrixGame.this.modifierFinished==true) && (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN ) ){
					
					 if (itemSelected==false){
						cardX = this.getX();
						 cardY = this.getY();
						 // The card's resting position is saved before it is raised, so it can be
						 // put back if another card is chosen.
						 this.setPosition(cardX, cardY - 250);
						 itemSelected = true;
						 
						 selectedSprite =this;
					}
					
				 
					else{
						
						// A card still at the saved resting height is a different, lowered card:
						// the raised one drops back and this one rises instead. Only Y is
						// compared, so a card at the raised height counts as the one selected.
						if(this.getY() == cardY){
							
							selectedSprite.setPosition(cardX, cardY);
							cardX = this.getX();
							cardY = this.getY();
							 this.setPosition(cardX, cardY - 250);
							 itemSelected = true;
							 selectedSprite =this;
						}
						else{
							// second touch on the raised card plays it
							this.setTouchable(false);
							// The rest of the hand is locked until enableCardsTouch or
							// enableAvailableCardsTouch runs for the human's next turn.
							disableCardsTouch();
   				  			this.setColor(1, 1, 1);
							itemSelected = false;
							
							// The played card stops receiving touches for the rest of this
							// activity.
							mScene.unregisterTouchArea(this);
							
							// In a partnership king deal, a human who leads the first trick while
							// holding the heart king is marked as its holder.
							if(playedCards.size()==0 && orderType==GameType.HEART_KING && gameOptions.isPartnership()){
								if( isHasKing(players.get(0))){
									players.get(0).setHasKing(true);
								}
							}
							
							this.setScale(1f);
						
							// Same z-index formula as the AI throws, so the played card is drawn
							// above the hand.
							this.setZIndex(1000-this.getZIndex()*2);
							
							// Full card size is restored, since hands over 10 cards are drawn 150
							// wide.
							this.setWidth(180);
							this.setHeight(242);
							throwFirstCard(playerTurn, this);
							
						}
						
					}
					
				}
			}
			else{
				// A tap on a greyed, untouchable card selects a playable neighbour instead of
				// doing nothing.
				Log.d("mazzi trix", "pre or next");
				
				if ((players.get(playerTurn).getPlayerID()==1) && (TrixGame.this.modifierFinished==true) && (this.isVisible()) && (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)){
					// With nothing raised and more than 7 cards in hand, the card to the left (i -
					// 1) is raised if it is touchable; otherwise the one to the right (i + 1) is
					// tried.
					if(itemSelected==false && players.get(0).getCards().size()>7){
						for(int i=0;i<players.get(0).getCards().size();i++){
							if(players.get(0).getCards().get(i).getCard().ordinal()==this.getCard().ordinal()){
								if (i>0 && players.get(0).getCards().get(i-1).isTouchable()){
									cardX = players.get(0).getCards().get(i-1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i-1).setPosition(players.get(0).getCards().get(i-1).getX(), players.get(0).getCards().get(i-1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i - 1);
								}
								if (itemSelected==false && i<players.get(0).getCards().size()-1 && players.get(0).getCards().get(i+1).isTouchable()){
									cardX = players.get(0).getCards().get(i+1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i+1).setPosition(players.get(0).getCards().get(i+1).getX(), players.get(0).getCards().get(i+1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i + 1);
								}
								
							}
						}
					}
					else if (itemSelected==true){
						itemSelected = false;
						selectedSprite.setPosition(cardX, cardY);
						selectedSprite = null;
						for(int i=0;i<players.get(0).getCards().size();i++){
							if(players.get(0).getCards().get(i).getCard().ordinal()==this.getCard().ordinal()){
								if (i>0 && players.get(0).getCards().get(i-1).isTouchable()){
									cardX = players.get(0).getCards().get(i-1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i-1).setPosition(players.get(0).getCards().get(i-1).getX(), players.get(0).getCards().get(i-1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i - 1);
								}
								if (itemSelected==false && i<players.get(0).getCards().size()-1 && players.get(0).getCards().get(i+1).isTouchable()){
									cardX = players.get(0).getCards().get(i+1).getX();
									cardY = this.getY();
									players.get(0).getCards().get(i+1).setPosition(players.get(0).getCards().get(i+1).getX(), players.get(0).getCards().get(i+1).getY() - 250);
									 itemSelected = true;
									selectedSprite = players.get(0).getCards().get(i + 1);
								}
								
							}
						}
					}
					
				}
			}
			
			return true;
		}
			
		};
		mScene.attachChild(mazz);
		// Only the human's cards take touches; AI cards get a handler but are not registered.
		if(isPlayerCard){
			mScene.registerTouchArea(mazz);
		}
		return mazz;
	}

	/**
	 * Scores a full trick of four cards for the current contract and moves playerTurn to the trick
	 * winner; entry i of playedCards was played by seat (playerTurn + i) % 4. In trix it only
	 * clears the table at the end of the deal. The partnership and solo branches differ in how
	 * deals end and in whether bonuses skip the winner's partner.
	 */
	private void collectCards() {
		// In partnership play, most deals end through makeEndGameTextModifier, after the score
		// pop-up animation; the solo branch below ends them by calling resetcards and el3abJdede
		// directly.
		if (gameOptions.isPartnership()) {
			switch (orderType) {

			case HEART_KING: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				// The winner holds the highest card of the led suit, and a card of another suit
				// can never win. index starts at the leader; for example, leader 2 with the best
				// heart at position 3 gives (2 + 3) % 4 = 1.
				Card highestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard.mSeq) {
						highestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}
				}
				animatedcardscollected(index);

				boolean HeartkingPlayed = false;
				int heartKingIndex = -1;
				int heartAcesPlayed = 0;
				// see if the king of hearts (and the ace of hearts) was played
				// in this trick
				for (int i = 0; i < playedCards.size(); i++) {
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						HeartkingPlayed = true;
						heartKingIndex = i;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.ACE) {
						heartAcesPlayed++;
					}
				}
				// For example, seat 1 leads the heart five and seat 3, at position 2, drops the
				// king with no ace: the credit goes to seat 1. Had the heart ace also been played,
				// the credit would go to seat 3, (1 + 2) % 4.
				int the3bolfawkal = -1;
				if (HeartkingPlayed == true) {
					kingSprite.setVisible(false);
					if (playedCards.get(0).getCard().mColor == Color.HEART
							&& heartAcesPlayed == 0) {
						the3bolfawkal = playerTurn;
					} else {
						the3bolfawkal = (playerTurn + heartKingIndex) % 4;
					}

					// the trick winner does not get the king bonus himself
					if (the3bolfawkal == index) {
						// With no lost lead earlier in this deal, lastHighest is -1 and the credit
						// stays with the winner.
						if (lastHighest > -1) {
							the3bolfawkal = lastHighest;
						}
					}
				}
				// lastHighest changes only when the lead moves to another seat. It then records the
				// seat that led this trick, and the later bonus redirects use it.
				if (playerTurn != index) {
					lastHighest = playerTurn;
				}
				// From here on playerTurn is the winner: the penalty text and the charge below use
				// it, and the winner leads the next trick.
				playerTurn = index;

				if (HeartkingPlayed == true) {
					// The winner loses 75 for taking the king, or 150 if it was doubled; only a
					// doubled king also pays 75 to another seat.
					int bontat = 0;
					int plotta = 75;

					if (kingDuplicated) {
						bontat = 75;
						plotta = 150;
					}
					showScoreText(Integer.toString(plotta * -1));
					if (playerTurn == 0) {
						loopScorep1 = plotta * -1;
						// The running total is parsed from its own text, adjusted and written
						// back, because the text is the only place the total is kept. The per-deal
						// score is set, not added, since the king ends the deal.
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - plotta;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						loopScorep2 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - plotta;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						loopScorep3 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - plotta;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						loopScorep4 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - plotta;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}

					if (bontat == 75) {
						// the bonus never goes to the partner of the trick winner
						if ((playerTurn + 2) % 4 == the3bolfawkal) {
							// For example, with winner 1 the credit seat 3, which is (1 + 2) % 4,
							// moves on to (3 + 1) % 4 = 0.
							the3bolfawkal++;
							the3bolfawkal = the3bolfawkal % 4;
						}
						showkingPlusText(the3bolfawkal);
						if (the3bolfawkal == 0) {
							int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + bontat;
							loopScorep1 += bontat;
							mPlayer1ScoreText.setText(Integer.toString(s1));
							mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
						} else if (the3bolfawkal == 1) {
							int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + bontat;
							loopScorep2 += bontat;
							mPlayer2ScoreText.setText(Integer.toString(s1));
							mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
						} else if (the3bolfawkal == 2) {
							int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + bontat;
							loopScorep3 += bontat;
							mPlayer3ScoreText.setText(Integer.toString(s1));
							mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
						} else if (the3bolfawkal == 3) {
							int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + bontat;
							loopScorep4 += bontat;
							mPlayer4ScoreText.setText(Integer.toString(s1));
							mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
						}
					}

					// Taking the king ends the deal at once: after the text animation the cards
					// are reset and el3abJdede moves on, and newGame keeps the running throw
					// listener from asking the next seat for a card.
					makeEndGameTextModifier();
					kingDuplicated = false;
					newGame = true;
				}
				break;
			}
			// Adds up every penalty of the trick into additionalscore, charged to the winner. A
			// base of 15 per trick is replaced by 40 (65 doubled) when a queen is led; each later
			// queen adds 25 (50 doubled), each diamond 10, and the heart king 75 (150 doubled).
			// For example, a diamond lead with an undoubled spade queen and two clubs costs 15 +
			// 25 + 10 = 50.
			case COMPLEX: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				int additionalscore = 15;
				int additionalqcscore = -1;
				int additionalqhscore = -1;
				int additionalqsscore = -1;
				int additionalqdscore = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						// A doubled queen is cleared from every seat's hasQueens flags as it
						// falls, and its doubler becomes the candidate for the 25-point bonus.
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore = qHDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore = qSDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore = qCDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore = qDDuplicated;
							additionalscore = 65;
						} else {
							additionalscore = 40;
						}
						break;
					}
					// Counted across tricks; this contract ends only when seat 0's hand is empty,
					// and the count is just reset then.
					queensCount++;
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard.mSeq) {
						highestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}
					// Queens after the lead add to the charge instead of replacing the base: 25
					// each, or 50 when doubled.
					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								additionalscore += 50;
								additionalqhscore = qHDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								additionalscore += 50;
								additionalqsscore = qSDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								additionalscore += 50;
								additionalqcscore = qCDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								additionalscore += 50;
								additionalqdscore = qDDuplicated;
							} else {
								additionalscore += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore > -1 && qCDuplicated == index) {
					// When the doubler took the trick: if the doubler also led, the credit goes to
					// lastHighest when it is set and otherwise stays; if someone else led, it goes
					// to the leader. For example, seat 2 doubled the club queen, seat 0 led and
					// seat 2 won, so seat 0 gets the 25.
					if (qCDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqcscore = lastHighest;
					} else {
						additionalqcscore = playerTurn;
					}
				}
				if (additionalqhscore > -1 && qHDuplicated == index) {
					if (qHDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqhscore = lastHighest;
					} else {
						additionalqhscore = playerTurn;
					}
				}
				if (additionalqsscore > -1 && qSDuplicated == index) {
					if (qSDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqsscore = lastHighest;
					} else {
						additionalqsscore = playerTurn;
					}
				}
				if (additionalqdscore > -1 && qDDuplicated == index) {
					if (qDDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqdscore = lastHighest;
					} else {
						additionalqdscore = playerTurn;
					}
				}

				// This must run after the queen redirects, which read the older lastHighest, and
				// before playerTurn is moved to the winner.
				if (playerTurn != index) {
					lastHighest = playerTurn;
				}

				// the bonus never goes to the partner of the trick leader
				if (additionalqcscore > -1) {
					// Here playerTurn is still the leader, so the skip uses the leader's partner;
					// for example, leader 0 and credit seat 2 give seat 3.
					if (additionalqcscore == (playerTurn + 2) % 4) {
						additionalqcscore++;
						additionalqcscore = additionalqcscore % 4;
					}
					showQueenPlusText(additionalqcscore, 1);
					if (additionalqcscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore > -1) {
					if (additionalqhscore == (playerTurn + 2) % 4) {
						additionalqhscore++;
						additionalqhscore = additionalqhscore % 4;
					}
					showQueenPlusText(additionalqhscore, 2);
					if (additionalqhscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore > -1) {
					if (additionalqsscore == (playerTurn + 2) % 4) {
						additionalqsscore++;
						additionalqsscore = additionalqsscore % 4;
					}
					showQueenPlusText(additionalqsscore, 3);
					if (additionalqsscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore > -1) {
					if (additionalqdscore == (playerTurn + 2) % 4) {
						additionalqdscore++;
						additionalqdscore = additionalqdscore % 4;
					}
					showQueenPlusText(additionalqdscore, 4);
					if (additionalqdscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				// The lead card's diamond is counted here; the diamonds among the other three
				// cards are counted in the loop below.
				if (playedCards.get(0).getCard().mColor == Color.DIAMOND) {
					additionalscore += 10;
				}

				// Holds the seat that played a doubled heart king, the one credited with its 75
				// bonus; an undoubled king only adds 75 to the winner's charge.
				int third3bolfawkal = -1;
				if (playedCards.get(0).getCard().mColor == Color.HEART
						&& playedCards.get(0).getCard().mValue == Value.KING) {
					if (kingDuplicated) {
						kingSprite.setVisible(false);
						additionalscore += 150;
						third3bolfawkal = (playerTurn + 0) % 4;
					} else {
						additionalscore += 75;
					}
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						additionalscore += 10;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						if (kingDuplicated) {
							kingSprite.setVisible(false);
							additionalscore += 150;
							third3bolfawkal = (playerTurn + i) % 4;
						} else {
							additionalscore += 75;
						}
					}
				}

				// the trick winner does not get the king bonus himself
				if (third3bolfawkal > -1 && third3bolfawkal == index) {
					// If the king's player won, the credit moves to the leader; if the leader also
					// won, it moves to lastHighest, or to the next seat when there is none. For
					// example, seat 3 leads the doubled king and wins, so with lastHighest at -1
					// the credit goes to (3 + 1) % 4 = 0.
					third3bolfawkal = playerTurn;
					if (third3bolfawkal == index) {
						if (lastHighest > -1) {
							third3bolfawkal = lastHighest;
						} else {
							third3bolfawkal++;
							third3bolfawkal = third3bolfawkal % 4;
						}
					}
				}

				// From here on playerTurn is the winner, so the pop-up and the charge below land
				// on the winning seat.
				playerTurn = index;

				if (additionalscore > 0) {
					showScoreText(Integer.toString(additionalscore * -1));
				}

				if (third3bolfawkal > -1) {
					// Unlike the queen skips above, this skip uses the winner's partner, because
					// playerTurn has already moved; with winner 3 the partner is seat 1.
					if ((playerTurn + 2) % 4 == third3bolfawkal) {
						third3bolfawkal++;
						third3bolfawkal = third3bolfawkal % 4;
					}
					showkingPlusText(third3bolfawkal);
					if (third3bolfawkal == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 75;
						loopScorep1 += 75;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (third3bolfawkal == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 75;
						loopScorep2 += 75;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (third3bolfawkal == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 75;
						loopScorep3 += 75;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (third3bolfawkal == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 75;
						loopScorep4 += 75;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				// The whole summed charge goes to the winner, including the part paid out as
				// doubling bonuses to other seats.
				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - additionalscore;
					loopScorep1 -= additionalscore;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - additionalscore;
					loopScorep2 -= additionalscore;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - additionalscore;
					loopScorep3 -= additionalscore;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - additionalscore;
					loopScorep4 -= additionalscore;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// does player have any cards
				if (players.get(0).getCards().size() == 0) {
					queensCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}

				break;
			}
			// Charges the winner 25 per queen in the trick, or 50 if doubled, and doubled queens
			// also pay 25 to the redirected credit seat. For example, an undoubled and a doubled
			// queen in one trick cost the winner 75 and give 25 to the credit seat. The deal ends
			// when seat 0's hand is empty or four queens have fallen.
			case QUEENS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				int queencollplus = 0;
				int additionalqcscore = -1;
				int additionalqhscore = -1;
				int additionalqsscore = -1;
				int additionalqdscore = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore = qHDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore = qSDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore = qCDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore = qDDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					default:
						queencollplus = 25;
						break;
					}
					queensCount++;
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard.mSeq) {
						highestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}

					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								queencollplus += 50;
								additionalqhscore = qHDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								queencollplus += 50;
								additionalqsscore = qSDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								queencollplus += 50;
								additionalqcscore = qCDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								queencollplus += 50;
								additionalqdscore = qDDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore > -1 && qCDuplicated == index) {
					if (qCDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqcscore = lastHighest;
					} else {
						additionalqcscore = playerTurn;
					}
				}
				if (additionalqhscore > -1 && qHDuplicated == index) {
					if (qHDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqhscore = lastHighest;
					} else {
						additionalqhscore = playerTurn;
					}
				}
				if (additionalqsscore > -1 && qSDuplicated == index) {
					if (qSDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqsscore = lastHighest;
					} else {
						additionalqsscore = playerTurn;
					}
				}
				if (additionalqdscore > -1 && qDDuplicated == index) {
					if (qDDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqdscore = lastHighest;
					} else {
						additionalqdscore = playerTurn;
					}
				}

				// lastHighest records the leader of a trick whose lead was lost. It is set only
				// after the redirects have read the previous value.
				if (playerTurn != index)
					lastHighest = playerTurn;

				playerTurn = index;

				// With no queen in the trick, queencollplus stays 0 and no pop-up or charge
				// follows.
				if (queencollplus > 0) {
					showScoreText(Integer.toString(queencollplus * -1));
				}

				// the bonus never goes to the partner of the trick winner
				if (additionalqcscore > -1) {
					// Here playerTurn is already the winner, so the skip moves off the winner's
					// partner; for example, winner 0 and credit seat 2 give seat 3.
					if (additionalqcscore == (playerTurn + 2) % 4) {
						additionalqcscore++;
						additionalqcscore = additionalqcscore % 4;
					}
					showQueenPlusText(additionalqcscore, 1);
					if (additionalqcscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore > -1) {
					if (additionalqhscore == (playerTurn + 2) % 4) {
						additionalqhscore++;
						additionalqhscore = additionalqhscore % 4;
					}
					showQueenPlusText(additionalqhscore, 2);
					if (additionalqhscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore > -1) {
					if (additionalqsscore == (playerTurn + 2) % 4) {
						additionalqsscore++;
						additionalqsscore = additionalqsscore % 4;
					}
					showQueenPlusText(additionalqsscore, 3);
					if (additionalqsscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore > -1) {
					if (additionalqdscore == (playerTurn + 2) % 4) {
						additionalqdscore++;
						additionalqdscore = additionalqdscore % 4;
					}
					showQueenPlusText(additionalqdscore, 4);
					if (additionalqdscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				// The winner's charge is added to the running total and to the per-deal score,
				// which the equal-score check below reads.
				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - queencollplus;
					loopScorep1 += -queencollplus;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - queencollplus;
					loopScorep2 += -queencollplus;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - queencollplus;
					loopScorep3 += -queencollplus;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - queencollplus;
					loopScorep4 += -queencollplus;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// The deal ends once the human's hand is empty or four queens have been counted in
				// this deal, whichever comes first.
				if (players.get(0).getCards().size() == 0 || queensCount == 4) {
					queensCount = 0;

					// For example, per-deal scores of -50 and 0 for seats 0 and 2 against -25 and
					// -25 for seats 1 and 3 sum to -50 on both sides, so the deal is voided when
					// the option is on.
					if ((gameOptions.freshWhenQueensEqual)
							&& ((loopScorep1 + loopScorep3) == (loopScorep2 + loopScorep4))) {
						// equal team scores: undo this round and replay it
						mPlayer1ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer1ScoreText.getText())
								- loopScorep1));
						mPlayer2ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer2ScoreText.getText())
								- loopScorep2));
						mPlayer3ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer3ScoreText.getText())
								- loopScorep3));
						mPlayer4ScoreText.setText(Integer.toString(Integer
								.parseInt(mPlayer4ScoreText.getText())
								- loopScorep4));

						// Puts the contract back and sets freshGame; tapping the queens notice
						// then reaches el3abJdede, which redeals instead of opening the results.
						addOrder();
						showFreshDialog();
					} else {
						makeEndGameTextModifier();
					}
					// Set in both outcomes, so the throw listener that is still running requests
					// no further card.
					newGame = true;
				}

				break;
			}
			// Charges the winner 10 per diamond in the trick; for example, three diamonds cost 30.
			// The loop starts at 0, so the lead is compared with itself and does not replace
			// itself. The deal ends when seat 0 is empty or all 13 diamonds have been counted.
			case DIAMONDS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard1 = playedCards.get(0).getCard();
				int diamondplus = 0;
				int index1 = 0;
				for (int i = 0; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard1.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard1.mSeq) {
						highestCard1 = playedCards.get(i).getCard();
						index1 = i;
					}

					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						diamondplus += 10;
						// used to end the round once all 13 diamonds were played
						diamondCount++;
					}
				}

				// index1 is a position in the trick, so it is added to the leader's seat; for
				// example, leader 3 and the best card at position 2 give (3 + 2) % 4 = 1.
				playerTurn = (playerTurn + index1) % 4;

				if (diamondplus > 0) {
					showScoreText(Integer.toString(diamondplus * -1));
					if (playerTurn == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - diamondplus;
						loopScorep1 += -diamondplus;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - diamondplus;
						loopScorep2 += -diamondplus;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - diamondplus;
						loopScorep3 += -diamondplus;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - diamondplus;
						loopScorep4 += -diamondplus;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				// Ends on whichever comes first, an empty human hand or the thirteenth diamond.
				if (players.get(0).getCards().size() == 0 || diamondCount == 13) {
					diamondCount = 0;
					makeEndGameTextModifier();
					newGame = true;
				}
				break;
			}
			// Reached only once every hand is empty, since trix has no trick scoring; it clears
			// the table and ends the deal through the end-text animation.
			case TRIX:

				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}

				makeEndGameTextModifier();

				break;
			// Each trick costs its winner a flat 15, whatever cards it holds; over a full deal of
			// 13 tricks that is 195 charged in total.
			case COLLECTIONS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard11 = playedCards.get(0).getCard();
				int index11 = 0;

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard11.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard11.mSeq) {
						highestCard11 = playedCards.get(i).getCard();
						index11 = i;
					}
				}
				// The winner's seat is the leader plus the winning position in the trick, the same
				// rule as the diamonds contract.
				playerTurn = (playerTurn + index11) % 4;
				showScoreText("-15");

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - 15;
					loopScorep1 -= 15;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - 15;
					loopScorep2 -= 15;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - 15;
					loopScorep3 -= 15;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - 15;
					loopScorep4 -= 15;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				// The deal ends after the last trick, when the human's hand is empty.
				if (players.get(0).getCards().size() == 0) {
					makeEndGameTextModifier();
					newGame = true;
				}
				break;
			}
			}
		} else {
			// Solo play: each seat scores for itself, no bonus skips a partner, and most deals end
			// through resetcards and el3abJdede called directly.
			switch (orderType) {

			// Finds the winner and the king credit the same way as the partnership king branch,
			// but pays a doubled king's 75 to the credit seat with no partner skip, and ends the
			// deal as soon as the king falls.
			case HEART_KING: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard = playedCards.get(0).getCard();
				int index = playerTurn;
				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard.mSeq) {
						highestCard = playedCards.get(i).getCard();
						index = (playerTurn + i) % 4;
					}
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				boolean HeartkingPlayed = false;
				int heartKingIndex = -1;
				// see if the king of hearts (and the ace of hearts) was played
				// in this trick
				int heartAcesPlayed = 0;
				for (int i = 0; i < playedCards.size(); i++) {
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						HeartkingPlayed = true;
						heartKingIndex = i;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.ACE) {
						heartAcesPlayed++;
					}
				}
				// The credit rule for the king matches the partnership branch: the leader gets it
				// if hearts were led and no heart ace fell, otherwise the seat that played the
				// king. It moves to lastHighest if that seat took the trick.
				int the3bolfawkal = -1;
				if (HeartkingPlayed == true) {
					kingSprite.setVisible(false);
					if (playedCards.get(0).getCard().mColor == Color.HEART
							&& heartAcesPlayed == 0) {
						the3bolfawkal = playerTurn;
					} else {
						the3bolfawkal = (playerTurn + heartKingIndex) % 4;
					}

					// the trick winner does not get the king bonus himself
					if (the3bolfawkal == index) {
						if (lastHighest > -1) {
							the3bolfawkal = lastHighest;
						}
					}
				}
				if (playerTurn != index) {
					lastHighest = playerTurn;
				}
				playerTurn = index;

				if (HeartkingPlayed == true) {
					int bontat = 0;
					int plotta = 75;

					if (kingDuplicated) {
						bontat = 75;
						plotta = 150;
					}
					showScoreText(Integer.toString(plotta * -1));

					// As in the partnership branch, the winner's per-deal score is set to the
					// penalty rather than added to, since the king ends the deal.
					if (playerTurn == 0) {
						loopScorep1 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - plotta;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						loopScorep2 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - plotta;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						loopScorep3 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - plotta;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						loopScorep4 = plotta * -1;
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - plotta;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}

					if (bontat == 75) {
						showkingPlusText(the3bolfawkal);
						if (the3bolfawkal == 0) {
							int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + bontat;
							loopScorep1 += bontat;
							mPlayer1ScoreText.setText(Integer.toString(s1));
							mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
						} else if (the3bolfawkal == 1) {
							int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + bontat;
							loopScorep2 += bontat;
							mPlayer2ScoreText.setText(Integer.toString(s1));
							mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
						} else if (the3bolfawkal == 2) {
							int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + bontat;
							loopScorep3 += bontat;
							mPlayer3ScoreText.setText(Integer.toString(s1));
							mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
						} else if (the3bolfawkal == 3) {
							int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + bontat;
							loopScorep4 += bontat;
							mPlayer4ScoreText.setText(Integer.toString(s1));
							mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
						}
					}

					// The doubling is cleared and the deal ends at once; newGame stops the running
					// throw listener.
					kingDuplicated = false;
					resetcards();
					newGame = true;
					el3abJdede();
				}
				break;
			}
			// The combined contract without partners works the same way, with two differences:
			// queen bonuses are paid to the redirected seat without a partner skip, and a king
			// credit that lands on a winner who also led stays with the winner while lastHighest is
			// -1.
			case COMPLEX: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				// Charges are the same as in the partnership combined contract. For example, a
				// doubled queen led with an undoubled heart king played later costs 65 + 75 = 140.
				Card highestCard10 = playedCards.get(0).getCard();
				int index10 = playerTurn;
				int additionalscore1 = 15;
				int additionalqcscore1 = -1;
				int additionalqhscore1 = -1;
				int additionalqsscore1 = -1;
				int additionalqdscore1 = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore1 = qHDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore1 = qSDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore1 = qCDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore1 = qDDuplicated;
							additionalscore1 = 65;
						} else {
							additionalscore1 = 40;
						}
						break;
					}
					queensCount++;
				}
				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard10.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard10.mSeq) {
						highestCard10 = playedCards.get(i).getCard();
						index10 = (playerTurn + i) % 4;
					}

					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								additionalscore1 += 50;
								additionalqhscore1 = qHDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								additionalscore1 += 50;
								additionalqsscore1 = qSDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								additionalscore1 += 50;
								additionalqcscore1 = qCDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								additionalscore1 += 50;
								additionalqdscore1 = qDDuplicated;
							} else {
								additionalscore1 += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore1 > -1 && qCDuplicated == index10) {
					if (qCDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqcscore1 = lastHighest;
					} else {
						additionalqcscore1 = playerTurn;
					}
				}
				if (additionalqhscore1 > -1 && qHDuplicated == index10) {
					if (qHDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqhscore1 = lastHighest;
					} else {
						additionalqhscore1 = playerTurn;
					}
				}
				if (additionalqsscore1 > -1 && qSDuplicated == index10) {
					if (qSDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqsscore1 = lastHighest;
					} else {
						additionalqsscore1 = playerTurn;
					}
				}
				if (additionalqdscore1 > -1 && qDDuplicated == index10) {
					if (qDDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqdscore1 = lastHighest;
					} else {
						additionalqdscore1 = playerTurn;
					}
				}

				// lastHighest moves only when the lead changes hands, and only after the redirects
				// have read it.
				if (playerTurn != index10) {
					lastHighest = playerTurn;
				}

				if (additionalqcscore1 > -1) {
					showQueenPlusText(additionalqcscore1, 1);
					if (additionalqcscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore1 > -1) {
					showQueenPlusText(additionalqhscore1, 2);
					if (additionalqhscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore1 > -1) {
					showQueenPlusText(additionalqsscore1, 3);
					if (additionalqsscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore1 > -1) {
					showQueenPlusText(additionalqdscore1, 4);
					if (additionalqdscore1 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore1 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore1 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore1 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (playedCards.get(0).getCard().mColor == Color.DIAMOND) {
					additionalscore1 += 10;
				}

				int third3bolfawkal01 = -1;
				if (playedCards.get(0).getCard().mColor == Color.HEART
						&& playedCards.get(0).getCard().mValue == Value.KING) {
					if (kingDuplicated) {
						kingSprite.setVisible(false);
						additionalscore1 += 150;
						third3bolfawkal01 = playerTurn;
					} else {
						additionalscore1 += 75;
					}
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						additionalscore1 += 10;
					}
					if (playedCards.get(i).getCard().mColor == Color.HEART
							&& playedCards.get(i).getCard().mValue == Value.KING) {
						if (kingDuplicated) {
							kingSprite.setVisible(false);
							additionalscore1 += 150;
							third3bolfawkal01 = (playerTurn + i) % 4;
						} else {
							additionalscore1 += 75;
						}
					}
				}

				// the trick winner does not get the king bonus himself
				if (third3bolfawkal01 > -1) {
					if (third3bolfawkal01 == index10) {
						third3bolfawkal01 = playerTurn;
						if (third3bolfawkal01 == index10) {
							if (lastHighest > -1) {
								third3bolfawkal01 = lastHighest;
							}
						}
					}
				} else
					third3bolfawkal01 = -1;
				// Only now does playerTurn become the winner, after every credit seat has been
				// worked out from the leader.
				playerTurn = index10;

				if (additionalscore1 > 0) {
					showScoreText(Integer.toString(additionalscore1 * -1));
				}

				if (third3bolfawkal01 > -1) {
					showkingPlusText(third3bolfawkal01);
					if (third3bolfawkal01 == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 75;
						loopScorep1 += 75;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (third3bolfawkal01 == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 75;
						loopScorep2 += 75;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (third3bolfawkal01 == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 75;
						loopScorep3 += 75;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (third3bolfawkal01 == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 75;
						loopScorep4 += 75;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - additionalscore1;
					loopScorep1 -= additionalscore1;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - additionalscore1;
					loopScorep2 -= additionalscore1;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - additionalscore1;
					loopScorep3 -= additionalscore1;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - additionalscore1;
					loopScorep4 -= additionalscore1;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// does player have any cards
				if (players.get(0).getCards().size() == 0) {
					queensCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}

				break;
			}
			// Same charges and credit redirects as the partnership queens contract, but without
			// the partner skip and without the equal-score fresh replay; the deal ends straight
			// into el3abJdede.
			case QUEENS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard0 = playedCards.get(0).getCard();
				int index0 = playerTurn;
				int queencollplus = 0;
				int additionalqcscore = -1;
				int additionalqhscore = -1;
				int additionalqsscore = -1;
				int additionalqdscore = -1;

				if (playedCards.get(0).getCard().mValue == Value.QUEEN) {
					switch (playedCards.get(0).getCard().mColor) {
					case HEART:
						qhSprite.setVisible(false);
						if (qHDuplicated > -1) {
							clearDuplicatedQueen(2);
							additionalqhscore = qHDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case SPADE:
						qsSprite.setVisible(false);
						if (qSDuplicated > -1) {
							clearDuplicatedQueen(3);
							additionalqsscore = qSDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case CLUB:
						qcSprite.setVisible(false);
						if (qCDuplicated > -1) {
							clearDuplicatedQueen(1);
							additionalqcscore = qCDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					case DIAMOND:
						qdSprite.setVisible(false);
						if (qDDuplicated > -1) {
							clearDuplicatedQueen(4);
							additionalqdscore = qDDuplicated;
							queencollplus = 50;
						} else {
							queencollplus = 25;
						}
						break;
					default:
						queencollplus = 25;
						break;
					}
					queensCount++;
				}

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard0.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard0.mSeq) {
						highestCard0 = playedCards.get(i).getCard();
						index0 = (playerTurn + i) % 4;
					}

					if (playedCards.get(i).getCard().mValue == Value.QUEEN) {
						switch (playedCards.get(i).getCard().mColor) {
						case HEART:
							qhSprite.setVisible(false);
							if (qHDuplicated > -1) {
								clearDuplicatedQueen(2);
								queencollplus += 50;
								additionalqhscore = qHDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case SPADE:
							qsSprite.setVisible(false);
							if (qSDuplicated > -1) {
								clearDuplicatedQueen(3);
								queencollplus += 50;
								additionalqsscore = qSDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case CLUB:
							qcSprite.setVisible(false);
							if (qCDuplicated > -1) {
								clearDuplicatedQueen(1);
								queencollplus += 50;
								additionalqcscore = qCDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						case DIAMOND:
							qdSprite.setVisible(false);
							if (qDDuplicated > -1) {
								clearDuplicatedQueen(4);
								queencollplus += 50;
								additionalqdscore = qDDuplicated;
							} else {
								queencollplus += 25;
							}
							break;
						}
						queensCount++;
					}
				}

				// redirect a duplicated queen's bonus when its owner took the trick
				if (additionalqcscore > -1 && qCDuplicated == index0) {
					if (qCDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqcscore = lastHighest;
					} else {
						additionalqcscore = playerTurn;
					}
				}
				if (additionalqhscore > -1 && qHDuplicated == index0) {
					if (qHDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqhscore = lastHighest;
					} else {
						additionalqhscore = playerTurn;
					}
				}
				if (additionalqsscore > -1 && qSDuplicated == index0) {
					if (qSDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqsscore = lastHighest;
					} else {
						additionalqsscore = playerTurn;
					}
				}
				if (additionalqdscore > -1 && qDDuplicated == index0) {
					if (qDDuplicated == playerTurn) {
						if (lastHighest > -1)
							additionalqdscore = lastHighest;
					} else {
						additionalqdscore = playerTurn;
					}
				}

				if (playerTurn != index0)
					lastHighest = playerTurn;

				playerTurn = index0;

				if (queencollplus > 0) {
					showScoreText(Integer.toString(queencollplus * -1));
				}

				if (additionalqcscore > -1) {
					showQueenPlusText(additionalqcscore, 1);
					if (additionalqcscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqcscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqcscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqcscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqhscore > -1) {
					showQueenPlusText(additionalqhscore, 2);
					if (additionalqhscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqhscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqhscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqhscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqsscore > -1) {
					showQueenPlusText(additionalqsscore, 3);
					if (additionalqsscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqsscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqsscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqsscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (additionalqdscore > -1) {
					showQueenPlusText(additionalqdscore, 4);
					if (additionalqdscore == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) + 25;
						loopScorep1 += 25;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (additionalqdscore == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) + 25;
						loopScorep2 += 25;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (additionalqdscore == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) + 25;
						loopScorep3 += 25;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (additionalqdscore == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) + 25;
						loopScorep4 += 25;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - queencollplus;
					loopScorep1 += -queencollplus;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - queencollplus;
					loopScorep2 += -queencollplus;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - queencollplus;
					loopScorep3 += -queencollplus;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - queencollplus;
					loopScorep4 += -queencollplus;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				// Ends on an empty human hand or the fourth queen, zeroing the queen count for the
				// next deal.
				if (players.get(0).getCards().size() == 0 || queensCount == 4) {
					queensCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}

				break;
			}
			// Same 10-per-diamond charge and end rules as the partnership version, but the deal
			// ends straight into el3abJdede.
			case DIAMONDS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard1 = playedCards.get(0).getCard();
				int diamondplus = 0;
				int index1 = 0;
				for (int i = 0; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard1.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard1.mSeq) {
						highestCard1 = playedCards.get(i).getCard();
						index1 = i;
					}

					if (playedCards.get(i).getCard().mColor == Color.DIAMOND) {
						diamondplus += 10;
						// used to end the round once all 13 diamonds were played
						diamondCount++;
					}
				}

				playerTurn = (playerTurn + index1) % 4;

				if (diamondplus > 0) {
					showScoreText(Integer.toString(diamondplus * -1));
					if (playerTurn == 0) {
						int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - diamondplus;
						loopScorep1 += -diamondplus;
						mPlayer1ScoreText.setText(Integer.toString(s1));
						mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
					} else if (playerTurn == 1) {
						int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - diamondplus;
						loopScorep2 += -diamondplus;
						mPlayer2ScoreText.setText(Integer.toString(s1));
						mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
					} else if (playerTurn == 2) {
						int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - diamondplus;
						loopScorep3 += -diamondplus;
						mPlayer3ScoreText.setText(Integer.toString(s1));
						mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
					} else if (playerTurn == 3) {
						int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - diamondplus;
						loopScorep4 += -diamondplus;
						mPlayer4ScoreText.setText(Integer.toString(s1));
						mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
					}
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				if (players.get(0).getCards().size() == 0 || diamondCount == 13) {
					diamondCount = 0;
					resetcards();
					newGame = true;
					el3abJdede();
				}
				break;
			}
			// Reached when all hands are empty; the cards are reset and el3abJdede runs at once,
			// without the end-text animation.
			case TRIX:

				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}

				resetcards();

				el3abJdede();

				break;
			// Flat 15 per trick to the winner, as in the partnership version; the deal ends when
			// the human's hand is empty.
			case COLLECTIONS: {
				for (int i = 0; i < playedCards.size(); i++) {
					playedCards.get(i).setVisible(false);
					playedCards.get(i).setPosition(0, 0);
				}
				Card highestCard11 = playedCards.get(0).getCard();
				int index11 = 0;

				for (int i = 1; i < 4; i++) {
					if (playedCards.get(i).getCard().mColor == highestCard11.mColor
							&& playedCards.get(i).getCard().mSeq > highestCard11.mSeq) {
						highestCard11 = playedCards.get(i).getCard();
						index11 = i;
					}
				}
				playerTurn = (playerTurn + index11) % 4;
				showScoreText("-15");

				if (playerTurn == 0) {
					int s1 = Integer.parseInt(mPlayer1ScoreText.getText()) - 15;
					loopScorep1 -= 15;
					mPlayer1ScoreText.setText(Integer.toString(s1));
					mPlayer1ScoreTextCurrent.setText(Integer.toString(loopScorep1));
				} else if (playerTurn == 1) {
					int s1 = Integer.parseInt(mPlayer2ScoreText.getText()) - 15;
					loopScorep2 -= 15;
					mPlayer2ScoreText.setText(Integer.toString(s1));
					mPlayer2ScoreTextCurrent.setText(Integer.toString(loopScorep2));
				} else if (playerTurn == 2) {
					int s1 = Integer.parseInt(mPlayer3ScoreText.getText()) - 15;
					loopScorep3 -= 15;
					mPlayer3ScoreText.setText(Integer.toString(s1));
					mPlayer3ScoreTextCurrent.setText(Integer.toString(loopScorep3));
				} else if (playerTurn == 3) {
					int s1 = Integer.parseInt(mPlayer4ScoreText.getText()) - 15;
					loopScorep4 -= 15;
					mPlayer4ScoreText.setText(Integer.toString(s1));
					mPlayer4ScoreTextCurrent.setText(Integer.toString(loopScorep4));
				}

				playedCards.get(0).setVisible(false);
				playedCards.get(1).setVisible(false);
				playedCards.get(2).setVisible(false);
				playedCards.get(3).setVisible(false);

				playedCards.get(0).setPosition(0, 0);
				playedCards.get(1).setPosition(0, 0);
				playedCards.get(2).setPosition(0, 0);
				playedCards.get(3).setPosition(0, 0);

				if (players.get(0).getCards().size() == 0) {
					resetcards();
					newGame = true;
					el3abJdede();
				}
				break;
			}
			}
		}
		for (int i = 0; i < playedCards.size(); i++) {

		}
	}

	// ===========================================================
	// Methods
	// ===========================================================


	private void clearDuplicatedQueen(int queenNumber) {
		
		// Queen numbers 1 to 4 clear hasQueens slots 0 to 3 (clubs, hearts, spades, diamonds) on
		// every seat, the same slots showDuplicatedCardQueens sets; any other number changes
		// nothing.
		switch(queenNumber){
		case 1:
			players.get(0).getHasQueens().set(0, false);
			players.get(1).getHasQueens().set(0, false);
			players.get(2).getHasQueens().set(0, false);
			players.get(3).getHasQueens().set(0, false);
			break;

		case 2:
			players.get(0).getHasQueens().set(1, false);
			players.get(1).getHasQueens().set(1, false);
			players.get(2).getHasQueens().set(1, false);
			players.get(3).getHasQueens().set(1, false);
			break;

		case 3:
			players.get(0).getHasQueens().set(2, false);
			players.get(1).getHasQueens().set(2, false);
			players.get(2).getHasQueens().set(2, false);
			players.get(3).getHasQueens().set(2, false);
			
			break;
		case 4:
			players.get(0).getHasQueens().set(3, false);
			players.get(1).getHasQueens().set(3, false);
			players.get(2).getHasQueens().set(3, false);
			players.get(3).getHasQueens().set(3, false);
			break;

		}

	}


	/**
	 * Picks the contract for an AI kingdom owner. It evaluates the owner's hand for five contracts
	 * and takes the first rule whose contract is still in orders, then removes that contract and
	 * starts play through makeGameTextModifier. The thresholds are compared with the evaluators'
	 * return values exactly as written.
	 */
	void chooseGame(){
		
		// Each evaluator scores the chooser's current hand for one contract, and only these five
		// values decide the choice below.
		int basicKing=King.getBasicKing(players.get(playerTurn).getCards());
		int basicQueens=Queens.getBasicQueens(players.get(playerTurn).getCards());
		int basicTrix=Trix.getBasicTrix(players.get(playerTurn).getCards());
		int basicDiamonds=Diamonds.getBasicDiamonds(players.get(playerTurn).getCards());
		int basicLotoosh=Lotoosh.getBasicLotoosh(players.get(playerTurn).getCards());
		
		// Game type 0 chooses among the five separate contracts; any other type chooses between
		// trix and the combined contract.
		if(gameOptions.getGameType() == 0){
		// A king value above the queens value and at least the trix value wins first; the rules
		// after it are tried in the order written.
		if(basicKing>basicQueens&&basicKing>=basicTrix&& isAvailableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}else if(basicTrix==200 && isAvailableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}else if(basicKing>0&basicKing>basicQueens&& isAvailableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}else if(basicQueens>0&& isAvailableOrder(GameType.QUEENS)){
			mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
			orderType = GameType.QUEENS;
		}else if(basicTrix==150&& isAvailableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}else if(basicLotoosh==100&& isAvailableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(basicDiamonds>20&& isAvailableOrder(GameType.DIAMONDS)){
			mGameText.setText("\ufef1\ufead\ufe8e\ufee8\ufef3\ufea9");
			orderType = GameType.DIAMONDS;
		}else if(basicLotoosh==80 && isAvailableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(basicTrix==100&& isAvailableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}else if(basicQueens==0&& isAvailableOrder(GameType.QUEENS)){
			mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
			orderType = GameType.QUEENS;
			
		}else if(basicLotoosh==60&& isAvailableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(basicKing==0&&basicQueens<0&&basicTrix==50&&basicDiamonds<60&& isAvailableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}
		else if(isAvailableOrder(GameType.DIAMONDS) ){
			mGameText.setText("\ufef1\ufead\ufe8e\ufee8\ufef3\ufea9");
			orderType = GameType.DIAMONDS;
		}else if(isAvailableOrder(GameType.COLLECTIONS)){
			mGameText.setText("\ufeb5\ufeee\ufec4\ufedf");
			orderType = GameType.COLLECTIONS;
		}else if(isAvailableOrder(GameType.QUEENS)){
			mGameText.setText("\ufe95\ufe8e\ufee8\ufe91");
			orderType = GameType.QUEENS;
		}else if(isAvailableOrder(GameType.TRIX)){
			mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
			orderType = GameType.TRIX;
		}
		else if(isAvailableOrder(GameType.HEART_KING)){
			mGameText.setText("\ufe94\ufe92\ufedc\ufedf\ufe8d \ufea6\ufef4\ufeb7");
			orderType = GameType.HEART_KING;
		}
		}else {
			// If no branch matches, orderType keeps its previous value and removeOrder finds no
			// entry to remove.
			if(basicTrix==200 && isAvailableOrder(GameType.TRIX)){
				mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
				orderType = GameType.TRIX;
			}else if(basicTrix==50&&isAvailableOrder(GameType.COMPLEX)){
				mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
				orderType = GameType.COMPLEX;
			}else if(basicKing==150 && basicQueens>0 && isAvailableOrder(GameType.COMPLEX)){
				mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
				orderType = GameType.COMPLEX;
			}else  if(basicLotoosh>80&&basicDiamonds>60 && isAvailableOrder(GameType.COMPLEX)){
				mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
				orderType = GameType.COMPLEX;
			}else if(basicKing<0 && isAvailableOrder(GameType.TRIX)){
				mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
				orderType = GameType.TRIX;
				}else	if(isAvailableOrder(GameType.TRIX)){
					mGameText.setText("\ufeb2\ufedb\ufeae\ufe97");
					orderType = GameType.TRIX;
				}else	if(isAvailableOrder(GameType.COMPLEX)){
					mGameText.setText("\ufeb2\ufedc\ufee0\ufe92\ufee3\ufeee\ufedb");
					orderType = GameType.COMPLEX;
				}
		}
		// Removed before the animation, so the chosen contract is no longer in orders when play
		// starts.
		removeOrder();
		makeGameTextModifier();
	}
	/**
	 * Pulses the contract text from 1.1 back to 1.0 over gameSpeed seconds, then resets the card
	 * sprites and calls el3abJdede, so a deal ends after the last score pop-up has had time to
	 * show.
	 */
	private void makeEndGameTextModifier() {

		mGameText.registerEntityModifier(new ScaleModifier(gameSpeed, 1.1f,
				1.0f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> arg0,
							IEntity arg1) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0,
							IEntity arg1) {

						// Stops here if the user quit during the pulse.
						if (gameEnded) {
							return;
						}

						resetcards();
						el3abJdede();

					}
				}));

	}
	/**
	 * Starts a chosen contract once its text has shrunk from 4x over one second. A fresh hand
	 * voids the deal; otherwise play begins. On the human's turn, cards are enabled, first
	 * offering the doubling popups where the options allow. On an AI turn, the AI doublings run
	 * and the AI's lead card is thrown.
	 */
	private void makeGameTextModifier() {

		mGameText.registerEntityModifier(new ScaleModifier(1.0f, 4.0f,
				1.0f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> arg0,
							IEntity arg1) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> arg0,
							IEntity arg1) {

						if (gameEnded) {
							return;
						}

						Log.d("loop value action 1",
								Integer.toString(playerloop));

						// A fresh hand puts the contract back with addOrder and shows the matching
						// notice; tapping the notice redeals.
						if (checkFresh(orderType)) {
							addOrder();

							showFreshDialog();

						} else {
							if (playerTurn == 0) {
								modifierFinished = true;

								// Trix resets the turn counter and enables only the cards allowed
								// to be played; with none allowed, enableAvailableCardsTouch shows
								// a pass straight away.
								if (orderType == GameType.TRIX) {
									playerloop = 0;
									Log.d("loop value action 2",
											Integer.toString(playerloop));
									enableAvailableCardsTouch();

								} else if(orderType == GameType.HEART_KING){
									// Every seat holding the heart king is checked. The human gets
									// the popup, and its close button re-enables the cards; an AI
									// holder decides through King.duplicateCards, and the human's
									// cards are enabled straight after.
									if (gameOptions.allowDuplication ) {
										
										for (int i = 0; i < players.size(); i++) {
											if (isHasKing(players.get(i))) {
												if (i == 0) {

													
														showDuplicateList();
													

												} else {
													King king = new King();
													ArrayList<MazziSprite> arrayList = king
															.duplicateCards(players
																	.get(i));
													if (arrayList != null && arrayList.size() > 0) {
														kingDuplicated = true;
														players.get(i).setHasKing(
																true);
														showDuplicatedCard(
																arrayList, i);
													}

													enableCardsTouch();
												}
											}
										}
									} else {
										enableCardsTouch();
									}
								}else if(orderType == GameType.QUEENS){
									// A queen in the human's hand takes priority: AI queen
									// doublings then wait for the popup to close.
									if (gameOptions.allowDuplication) {
										
										// If the human holds a queen, the choice dialog comes
										// first and aiDuplicationPending marks that AI seats still need
										// handling afterwards; otherwise AI seats 1..3 decide now.
										if(isHasQueen(players.get(0))){
											showDuplicateQueenList();
											aiDuplicationPending = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												Queens queens = new Queens();
												ArrayList<MazziSprite> arrayList = queens
														.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardQueens(arrayList, i);
												}
											}
											enableCardsTouch();
										}
									}else{
										enableCardsTouch();
									}
								}else if(orderType == GameType.COMPLEX){
									// The combined contract offers the popup when the human holds
									// the heart king or any queen; otherwise seats 1 to 3 decide
									// at once and the human may play.
									if (gameOptions.allowDuplication) {
									
										if(isHasQueenOrKing(players.get(0))){
											showDuplicateComplexList();
											aiDuplicationPending = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												Complex complex = new Complex();
												ArrayList<MazziSprite> arrayList = complex
														.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardComplex(arrayList, i);
												}
											}
											enableCardsTouch();
										}
									}else{
										enableCardsTouch();
									}
								}
								
								else {

									enableCardsTouch();

								}
							} else {

								// An AI seat chose the contract and so leads the first trick.
								switch (orderType) {
								case HEART_KING: {

									// The AI owner leads at once, except when the human must first
									// answer the king popup; the close handler then makes the AI
									// lead.
									GameOrder kingGame = new King();
									if (gameOptions.allowDuplication) {
										for (int i = 0; i < players.size(); i++) {
											if (isHasKing(players.get(i))) {
												if (i == 0) {

													
														showDuplicateList();
													

												} else {
													ArrayList<MazziSprite> arrayList = kingGame
															.duplicateCards(players
																	.get(i));
													if (arrayList != null && arrayList.size() > 0) {
														kingDuplicated = true;
														players.get(i).setHasKing(
																true);
														showDuplicatedCard(
																arrayList, i);
													}
													MazziSprite sp = kingGame
															.getBestCard(players,
																	playerTurn,
																	currentOrdinal,
																	null);
													if (sp != null) {
														sp.setZIndex(1000
																- (sp.getZIndex() * 2));

														throwFirstCard(
																playerTurn, sp);
													

													}
												}
											}
										}
									} else {

										MazziSprite sp = kingGame.getBestCard(
												players, playerTurn,
												currentOrdinal, null);
										if (sp != null) {
											sp.setZIndex(1000 - (sp
													.getZIndex() * 2));

											throwFirstCard(playerTurn, sp);
										}
									}
									break;
								}
								case QUEENS:
								{
									// If the human holds a queen, only the popup is shown here;
									// the AI doublings and the AI lead happen when the popup is
									// closed.
									Queens queens = new  Queens();
									if (gameOptions.allowDuplication) {

										
										if(isHasQueen(players.get(0))){
											showDuplicateQueenList();
											aiDuplicationPending = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												ArrayList<MazziSprite> arrayList = queens.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardQueens(arrayList, i);
												}
											}
											MazziSprite sp = queens.getBestCard(players, playerTurn, currentOrdinal, null);
											if (sp != null) {
												sp.setZIndex(1000 - (sp.getZIndex() * 2));

												throwFirstCard(playerTurn, sp);
											}
										}
									} else {
										MazziSprite sp = queens.getBestCard(players, playerTurn, currentOrdinal, null);
										if (sp != null) {
											sp.setZIndex(1000 - (sp.getZIndex() * 2));
											throwFirstCard(playerTurn, sp);
										}
									}
									break;
								}
								case COMPLEX:
								{
									Complex complex = new  Complex();
									if (gameOptions.allowDuplication) {

										
										if(isHasQueenOrKing(players.get(0))){
											showDuplicateComplexList();
											aiDuplicationPending = true;
										}else{
											for (int i = 1; i < players.size(); i++) {
												ArrayList<MazziSprite> arrayList = complex.duplicateCards(players.get(i));
												if (arrayList != null && arrayList.size() > 0) {
													showDuplicatedCardComplex(arrayList, i);
												}
											}
											MazziSprite sp = complex.getBestCard(players, playerTurn, currentOrdinal, null);
											if (sp != null) {
												sp.setZIndex(1000 - (sp.getZIndex() * 2));

												throwFirstCard(playerTurn, sp);
											}
										}
									} else {
										MazziSprite sp = complex.getBestCard(players, playerTurn, currentOrdinal, null);
										if (sp != null) {
											sp.setZIndex(1000 - (sp.getZIndex() * 2));
											throwFirstCard(playerTurn, sp);
										}
									}
									break;
								}
								case TRIX: {

									// Only partnership trix counts turns, so the counter is reset
									// only in that case.
									if (gameOptions.isPartnership()) {
										playerloop = 0;
									}
									Trix trix = new Trix();
									MazziSprite sp = trix.getBestCard(players,
											playerTurn, currentOrdinal, null);
									if (sp != null) {
										sp.setZIndex(1000 - (sp.getZIndex() * 2));

										throwFirstCard(playerTurn, sp);
										
									} else {
										// With no card it may play, the AI seat passes, and
										// showPassText moves the turn on.
										showPassText();

									}

									break;
								}
								// Collections and diamonds have no doubling step, so the AI leads
								// at once.
								case COLLECTIONS: {

									Lotoosh lotoosh = new Lotoosh();
									MazziSprite sp = lotoosh.getBestCard(
											players, playerTurn,
											currentOrdinal, null);
									if (sp != null) {
										sp.setZIndex(1000 - (sp.getZIndex() * 2));

										throwFirstCard(playerTurn, sp);
									}
									break;
								}

								case DIAMONDS: {
									Diamonds diamonds = new Diamonds();
									MazziSprite sp = diamonds.getBestCard(
											players, playerTurn,
											currentOrdinal, null);
									if (sp != null) {
										sp.setZIndex(1000 - (sp.getZIndex() * 2));

										throwFirstCard(playerTurn, sp);
									}
									break;
								}

								default:
									break;
								}

							}
						}

					}
				}));

	}

	/**
	 * Shows the notice for the voided contract, centred near the top at (140, 350); only the king,
	 * queens and trix contracts have a notice.
	 */
	private void showFreshDialog() {
		if (orderType == GameType.HEART_KING) {
			freshKingSprite.setPosition(140, 350);
			freshKingSprite.setVisible(true);
		} else if (orderType == GameType.QUEENS) {
			freshQueenSprite.setPosition(140, 350);
			freshQueenSprite.setVisible(true);
		} else if (orderType == GameType.TRIX) {
			freshTrixSprite.setPosition(140, 350);
			freshTrixSprite.setVisible(true);
		}
	}

	// checks whether any player holds a fresh hand for the given game type
	// (trix or heart king), when the options allow it
	private boolean checkFresh(GameType ngame) {
		// The guards let only trix and the heart king in solo play reach the hand checks; queens
		// in partnership play passes the guards but falls to the default false below.
		if (ngame == GameType.COMPLEX)
			return false;
		if (ngame == GameType.DIAMONDS)
			return false;
		if (ngame == GameType.COLLECTIONS)
			return false;
		if (ngame == GameType.HEART_KING && gameOptions.isPartnership())
			return false;
		if (ngame == GameType.QUEENS && !gameOptions.isPartnership())
			return false;
		if (ngame == GameType.TRIX && gameOptions.isPartnership())
			return false;
		switch (ngame) {
		case TRIX:
			if (!gameOptions.freshTrix)
				return false;
			// Seats are checked in order 0 to 3, and the first fresh hand found decides.
			Trix trix = new Trix();
			if (trix.isFresh(players.get(0).getCards()))
				return true;
			if (trix.isFresh(players.get(1).getCards()))
				return true;
			if (trix.isFresh(players.get(2).getCards()))
				return true;
			if (trix.isFresh(players.get(3).getCards()))
				return true;
			return false;

		case HEART_KING:
			if (!gameOptions.freshKing)
				return false;
			King heart = new King();
			if (heart.isFresh(players.get(0).getCards()))
				return true;
			if (heart.isFresh(players.get(1).getCards()))
				return true;
			if (heart.isFresh(players.get(2).getCards()))
				return true;
			if (heart.isFresh(players.get(3).getCards()))
				return true;

			return false;
		default:
			return false;
		}
	}

	/**
	 * Scans only the cards still in the seat's hand, so a heart king already played does not
	 * count.
	 */
	private boolean isHasKing(Player player) {
		for (int i = 0; i < player.cards.size(); i++) {
			if (player.cards.get(i).getCard().mColor == Color.HEART && player.getCards().get(i).getCard().mValue == Value.KING)
				return true;
		}
		return false;
	}

	/**
	 * True when the seat holds a queen of any suit; used to decide whether the human gets the
	 * queens doubling popup.
	 */
	private boolean isHasQueen(Player player) {
		for (int i = 0; i < player.cards.size(); i++) {
			if (player.getCards().get(i).getCard().mValue == Value.QUEEN)
				return true;
		}
		return false;
	}

	/**
	 * True when the seat holds the heart king or any queen, the cards that can be doubled in the
	 * combined contract.
	 */
	private boolean isHasQueenOrKing(Player player) {
		for (int i = 0; i < player.cards.size(); i++) {
			if (player.getCards().get(i).getCard().mValue == Value.KING && player.getCards().get(i).getCard().mColor == Color.HEART)
				return true;
			if (player.getCards().get(i).getCard().mValue == Value.QUEEN)
				return true;
		}
		return false;
	}

	/**
	 * Places the king marker beside the seat that doubled it and pops it from 4x to 1x over one
	 * second. Each seat has a fixed offset from its anchor; for example, seat 1 shows it at (900 -
	 * 50, 900) = (850, 900). Only king cards are given a marker.
	 */
	private void showDuplicatedCard(ArrayList<MazziSprite> sprites, int playerI) {
		for (int i = 0; i < sprites.size(); i++) {
			MazziSprite tmpsp = null;
			if (sprites.get(i).getCard().mValue == Value.KING)
				tmpsp = kingSprite;

			int x = 0;
			int y = 0;
			switch (playerI) {
			case 0:
				x = players.get(playerI).getPlayerXPos() + 300;
				y = players.get(playerI).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(playerI).getPlayerXPos() - 50;
				y = players.get(playerI).getPlayerYPos();
				break;
			case 2:
				x = players.get(playerI).getPlayerXPos();
				y = players.get(playerI).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(playerI).getPlayerXPos() + 150;
				y = players.get(playerI).getPlayerYPos();
				break;
			}
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {

				}
			}));
		}
	}

	/**
	 * Records each doubled queen by setting the seat's hasQueens slot and the matching
	 * q?Duplicated owner field, then places that suit's marker. A seat's markers are spaced 50
	 * pixels apart along the hand, doubled to 100 for the side seats. For example, seat 3's second
	 * queen lands at (60 + 150, 900 + 100).
	 */
	private void showDuplicatedCardQueens(ArrayList<MazziSprite> sprites, final int player) {
		MazziSprite tmpsp = null;
		int offset = 0;
		for (int i = 0; i < sprites.size(); i++) {
			switch (sprites.get(i).getCard().mColor) {
			case CLUB:
				tmpsp = qcSprite;
				players.get(player).getHasQueens().set(0, true);
				qCDuplicated = player;
				break;
			case DIAMOND:
				tmpsp = qdSprite;
				players.get(player).getHasQueens().set(3, true);
				qDDuplicated = player;
				break;
			case HEART:
				tmpsp = qhSprite;
				players.get(player).getHasQueens().set(1, true);
				qHDuplicated = player;
				break;
			case SPADE:
				tmpsp = qsSprite;
				players.get(player).getHasQueens().set(2, true);
				qSDuplicated = player;
				break;
			default:
				tmpsp = null;
				break;
			}

			int x = 0;
			int y = 0;
			switch (player) {
			case 0:
				x = players.get(player).getPlayerXPos() + 300 + offset;
				y = players.get(player).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(player).getPlayerXPos() - 50;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			case 2:
				x = players.get(player).getPlayerXPos() + offset;
				y = players.get(player).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(player).getPlayerXPos() + 150;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			}
			// The offset grows after each marker, so the next one is placed beside the previous.
			offset += 50;
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {

				}
			}));
		}
	}

	/**
	 * Same as the queens version, but any card that is not a queen is taken as the heart king,
	 * which sets the king marker, the seat's hasKing flag and kingDuplicated.
	 */
	private void showDuplicatedCardComplex(ArrayList<MazziSprite> sprites, final int player) {
		MazziSprite tmpsp = null;
		int offset = 0;
		for (int i = 0; i < sprites.size(); i++) {
			if (sprites.get(i).getCard().mValue == Value.QUEEN) {
				switch (sprites.get(i).getCard().mColor) {
				case CLUB:
					tmpsp = qcSprite;
					players.get(player).getHasQueens().set(0, true);
					qCDuplicated = player;
					break;
				case DIAMOND:
					tmpsp = qdSprite;
					players.get(player).getHasQueens().set(3, true);
					qDDuplicated = player;
					break;
				case HEART:
					tmpsp = qhSprite;
					players.get(player).getHasQueens().set(1, true);
					qHDuplicated = player;
					break;
				case SPADE:
					tmpsp = qsSprite;
					players.get(player).getHasQueens().set(2, true);
					qSDuplicated = player;
					break;
				default:
					tmpsp = null;
					break;
				}
			} else {
				tmpsp = kingSprite;
				players.get(player).setHasKing(true);
				kingDuplicated = true;
			}

			int x = 0;
			int y = 0;
			switch (player) {
			case 0:
				x = players.get(player).getPlayerXPos() + 300 + offset;
				y = players.get(player).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(player).getPlayerXPos() - 50;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			case 2:
				x = players.get(player).getPlayerXPos() + offset;
				y = players.get(player).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(player).getPlayerXPos() + 150;
				y = players.get(player).getPlayerYPos() + offset * 2;
				break;
			}
			offset += 50;
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				}
			}));
		}
	}

	/**
	 * Shows a twos marker for each two the trix strategy reports for a seat, laid out like the
	 * queen markers; throwFirstCard hides a marker when its two is played.
	 */
	private void showListOfTwos(ArrayList<MazziSprite> sprites, int playerI) {
		int x = 0;
		int y = 0;
		int offset = 0;

		for (int i = 0; i < sprites.size(); i++) {
			MazziSprite tmpsp = null;

			switch (sprites.get(i).getCard().mColor) {
			case CLUB:
				tmpsp = tcSprite;
				break;
			case DIAMOND:
				tmpsp = tdSprite;
				break;
			case HEART:
				tmpsp = thSprite;
				break;
			case SPADE:
				tmpsp = tsSprite;
				break;
			default:
				break;
			}

			switch (playerI) {
			case 0:
				x = players.get(playerI).getPlayerXPos() + 300 + offset;
				y = players.get(playerI).getPlayerYPos() - 150;
				break;
			case 1:
				x = players.get(playerI).getPlayerXPos() - 50;
				y = players.get(playerI).getPlayerYPos() + offset * 2;
				break;
			case 2:
				x = players.get(playerI).getPlayerXPos() + offset;
				y = players.get(playerI).getPlayerYPos() + 200;
				break;
			case 3:
				x = players.get(playerI).getPlayerXPos() + 150;
				y = players.get(playerI).getPlayerYPos() + offset * 2;
				break;
			}
			offset += 50;
			tmpsp.setPosition(x, y);
			tmpsp.setVisible(true);

			tmpsp.registerEntityModifier(new ScaleModifier(1.0f, 4.0f, 1.0f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				}
			}));
		}
	}

	// shows "pass" for the current player (or skips a player without cards),
	// then hands the turn to the next player
	private void showPassText() {
		// A seat with no cards is skipped without the pass animation; this method is called again
		// for each further empty seat.
		if (players.get(playerTurn).getCards().size() == 0) {
			playerTurn = (playerTurn + 1) % PLAYERS_COUNT;
			if (playerTurn == 0) {
				enableAvailableCardsTouch();
			} else {
				Trix trix = new Trix();
				MazziSprite sprite = trix.getBestCard(players, playerTurn, currentOrdinal, null);
				if (sprite != null) {
					sprite.setZIndex(1000 - sprite.getZIndex() * 2);
					throwFirstCard(playerTurn, sprite);
				} else {
					showPassText();
				}
			}
		} else {
			// The pass text is shown 50 pixels above the seat's anchor and shrinks from 4x to 1x.
			passText.setPosition(players.get(playerTurn).getPlayerXPos(), players.get(playerTurn).getPlayerYPos() - 50);
			passText.setVisible(true);

			passText.registerEntityModifier(new ScaleModifier(gameSpeed, 4f, 1f, new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {
					// In partnership trix a pass counts as a turn, just like a played card in
					// throwFirstCard.
					if (orderType == GameType.TRIX && gameOptions.isPartnership())
						playerloop++;
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
					if (gameEnded)
						return;
					// Lets the human's card taps work again once the pass animation is over.
					modifierFinished = true;
					passText.setVisible(false);
					// When the count is exactly 4, the twos still held by each seat are shown.
					if (playerloop == 4 && orderType == GameType.TRIX && gameOptions.isPartnership()) {
						for (int i = 0; i < 4; i++) {
							Trix trix = new Trix();
							ArrayList<MazziSprite> twos = trix.duplicateCards(players.get(i));
							showListOfTwos(twos, i);
						}
					}
					// The turn passes to the next seat: the human gets the cards allowed to be
					// played, and an AI seat plays or passes in turn.
					playerTurn = (playerTurn + 1) % PLAYERS_COUNT;
					if (playerTurn == 0) {
						enableAvailableCardsTouch();
					} else {
						Trix trix = new Trix();
						MazziSprite sprite = trix.getBestCard(players, playerTurn, currentOrdinal, null);
						if (sprite != null) {
							sprite.setZIndex(1000 - sprite.getZIndex() * 2);
							throwFirstCard(playerTurn, sprite);
						} else {
							showPassText();
						}
					}
				}
			}));
		}
	}

	/**
	 * Shows a penalty or prize text at the seat in playerTurn, which is the trick winner or the
	 * seat that emptied its hand. Seat 0 shows it 100 above its anchor (y 1550), seats 1 and 3
	 * show it 400 above (y 500), and seat 2 shows it at its anchor.
	 */
	private void showScoreText(String text) {
		int x = players.get(playerTurn).getPlayerXPos();
		int y = players.get(playerTurn).getPlayerYPos();

		if (playerTurn == 0)
			y = players.get(playerTurn).getPlayerYPos() - 100;
		else if (playerTurn == 1)
			y = players.get(playerTurn).getPlayerYPos() - 400;
		else if (playerTurn == 3)
			y = players.get(playerTurn).getPlayerYPos() - 400;

		scoreText.setPosition(x, y);
		scoreText.setText(text);
		scoreText.setVisible(true);

		scoreText.registerEntityModifier(new ScaleModifier(gameSpeed, 4f, 1f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				if (gameEnded)
					return;
				// Score pop-ups also re-enable the human's card taps when they finish.
				modifierFinished = true;
				scoreText.setVisible(false);
			}
		}));
	}

	/**
	 * Same placement as showScoreText, but for the given credit seat; the text keeps its fixed 75
	 * label.
	 */
	private void showkingPlusText(int player) {
		int x = players.get(player).getPlayerXPos();
		int y = players.get(player).getPlayerYPos();

		if (player == 0)
			y = players.get(player).getPlayerYPos() - 100;
		else if (player == 1)
			y = players.get(player).getPlayerYPos() - 400;
		else if (player == 3)
			y = players.get(player).getPlayerYPos() - 400;

		scoreKText.setPosition(x, y);
		scoreKText.setVisible(true);

		scoreKText.registerEntityModifier(new ScaleModifier(gameSpeed, 4f, 1f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity entity) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity entity) {
				if (gameEnded)
					return;
				modifierFinished = true;
				scoreKText.setVisible(false);
			}
		}));
	}

	/**
	 * Same placement again for a queen's bonus seat, using the text that belongs to that queen's
	 * suit.
	 */
	private void showQueenPlusText(int player, int queenIndex) {
		int x = players.get(player).getPlayerXPos();
		int y = players.get(player).getPlayerYPos();

		if (player == 0) {
			y = players.get(player).getPlayerYPos() - 100;
		} else if (player == 1) {
			y = players.get(player).getPlayerYPos() - 400;
		} else if (player == 3) {
			y = players.get(player).getPlayerYPos() - 400;
		}
		// 1 = clubs, 2 = hearts, 3 = spades, 4 = diamonds
		final ChangeableText score;
		switch (queenIndex) {
			case 1:
				score = scoreQCText;
				break;
			case 2:
				score = scoreQHText;
				break;
			case 3:
				score = scoreQSText;
				break;
			case 4:
				score = scoreQDText;
				break;
			default:
				score = null;
				break;
		}
		score.setPosition(x, y);
		score.setVisible(true);
		score.registerEntityModifier(new ScaleModifier(gameSpeed, 4, 1,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> modifier, IEntity item) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> modifier, IEntity item) {
						if (gameEnded){
							return;
						}
						modifierFinished = true;
						score.setVisible(false);
					}
				}));
	}

	/**
	 * Restores every card left in the hands: reset() puts each sprite back to its initial state,
	 * and the region is rebuilt from the atlas by value and suit ordinal. For example, value
	 * ordinal 3 and suit ordinal 2 give the cell at (540, 484). Face-down AI cards therefore show
	 * their faces afterwards.
	 */
	private void resetcards() {

		for (int i = 0; i < TrixGame.PLAYERS_COUNT; i++) {

			for (int i2 = 0; i2 < players.get(i).getCards().size(); i2++) {
				players.get(i).getCards().get(i2).reset();
				players.get(i).getCards().get(i2).setTextureRegion(new TextureRegion(mCardDeckTexture, players.get(i).getCards().get(i2).getCard().mValue.ordinal() * 180, players.get(i).getCards().get(i2)
						.getCard().mColor.ordinal() * 242, 180, 242));
			}
		}
	}

	/**
	 * Plays sp for the given seat: records it and moves it to the table. When the move ends, the
	 * listener removes it from the hand, settles any trix prize, re-lays the hand, advances
	 * playerTurn, and then either scores a full trick or asks the next seat for a card. AI turns
	 * chain by calling this method again from the listener.
	 */
	void throwFirstCard(final int playerTurn, final MazziSprite sp) {
		// Sorting first makes the thrown card's new z-index take effect before it moves.
		mScene.sortChildren();
		// A seat with an empty hand throws nothing, and the chain stops here.
		if (players.get(playerTurn).getCards().size() > 0) {

			playedCardsCurrent.addCard(sp.getCard());
			// In partnership trix, playing a two hides that suit's twos marker.
			if (orderType == GameType.TRIX && sp.getCard().mValue == Value.TWO  && gameOptions.isPartnership()) {
				switch (sp.getCard().mColor) {
					case CLUB:
						tcSprite.setVisible(false);
						break;
					case HEART:
						thSprite.setVisible(false);
						break;
					case SPADE:
						tsSprite.setVisible(false);
						break;
					case DIAMOND:
						tdSprite.setVisible(false);
						break;
				}

			}


			// Twos and aces are left out of currentOrdinal, so the trix filter never treats them
			// as played neighbours.
			if (sp.getCard().mValue != Value.TWO
					&& sp.getCard().mValue != Value.ACE) {
				currentOrdinal.add(sp.getCard().ordinal());
			}
			// The trick list is appended before the move starts; collectCards reads it after the
			// fourth card's move ends.
			playedCards.add(sp);
			// A face-down AI card is turned face up as it is thrown.
			sp.setTextureRegion(mCardTotextureRegionMap.get(sp.getCard()));
			float toX = 0;
			float toY = 0;
			// In trix, cards go into suit rows: clubs and spades at x 350, hearts and diamonds at
			// x 600. Clubs and hearts fill the upper block from y 550 and spades and diamonds the
			// lower block from y 950, with 30 pixels per step: ace, king, queen, then every other
			// value at the fourth step.
			if (TrixGame.orderType == GameType.TRIX) {

				switch (sp.getCard().mColor) {
					case CLUB:
						toX = 350;
						break;
					case SPADE:
						toX = 350;
						break;
					case HEART:
						toX = 600;
						break;
					case DIAMOND:
						toX = 600;
						break;

				}
				switch (sp.getCard().mValue) {
					case ACE:
						toY = 950;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 550;
						break;
					case KING:
						toY = 980;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 580;
						break;
					case QUEEN:
						toY = 1010;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 610;
						break;
					default:
						toY = 1040;
						if (sp.getCard().mColor == Color.CLUB
								|| sp.getCard().mColor == Color.HEART)

							toY = 640;
						break;
				}
			} else {

				// this.playerTurn reads the field, because the parameter has the same name. In the
				// other contracts each seat's card lands in front of it, for example seat 1 at
				// (600, 900).
				switch (this.playerTurn) {
					case 0:
						toY = 1200;
						toX = 500;
						break;
					case 1:
						toY = 900;
						toX = 600;
						break;
					case 2:
						toY = 550;
						toX = 500;
						break;
					case 3:
						toY = 900;
						toX = 350;
						break;
				}

			}

			sp.registerEntityModifier(new MoveModifier(gameSpeed, sp.getX(),
					toX,
					sp.getY(),
					toY, new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(
						IModifier<IEntity> modifier, IEntity item) {
					// Partnership trix counts each play as a turn here, when the move starts.
					if (orderType == GameType.TRIX && gameOptions.isPartnership()) {
						playerloop++;
						Log.d("loop value rama kart", Integer.toString(playerloop));
					}

					// A doubled heart king's marker is hidden as soon as the king is played.
					if (orderType == GameType.HEART_KING && sp.getCard().mColor == Color.HEART && sp.getCard().mValue == Value.KING && kingDuplicated) {
						kingSprite.setVisible(false);
					}
					item.setRotation(0);
					item.setScale(1f);
					// modifierFinished goes false as the card starts moving, blocking the human's
					// taps until the end of this listener sets it true again.
					modifierFinished = false;
				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> modifier, IEntity item) {
					// If the session ended while the card was moving, nothing else happens.
					if (gameEnded){
						return;
					}
					// The card leaves the hand only now, after the move, so the hand sizes checked
					// below already exclude it.
					players.get(playerTurn).getCards().remove(sp);
					Trix trixGame = new Trix();
					// In partnership trix, the fourth counted turn shows each seat's remaining
					// twos.
					if (playerloop == 4 && orderType == GameType.TRIX && gameOptions.isPartnership()) {
						ArrayList<MazziSprite> listoftwo;
						for (int i = 0; i < 4; i++) {
							listoftwo = trixGame.duplicateCards(players.get(i));
							showListOfTwos(listoftwo, i);
						}
					}
					// A seat that empties its hand in trix gets the current prize; its per-deal
					// score is set to the prize, not added to.
					if (players.get(playerTurn).getCards().size() == 0
							&& orderType == GameType.TRIX) {
						showScoreText(Integer.toString(prizeValue));

						switch (TrixGame.this.playerTurn) {
							case 0:
								mPlayer1ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer1ScoreText.getText())
										+ prizeValue));
								loopScorep1 = prizeValue;
								mPlayer1ScoreTextCurrent
										.setText(Integer.toString(prizeValue));
								break;
							case 1:
								mPlayer2ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer2ScoreText.getText())
										+ prizeValue));
								loopScorep2 = prizeValue;
								mPlayer2ScoreTextCurrent
										.setText(Integer.toString(prizeValue));
								break;
							case 2:
								mPlayer3ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer3ScoreText.getText())
										+ prizeValue));
								loopScorep3 = prizeValue;
								mPlayer3ScoreTextCurrent
										.setText(Integer.toString(prizeValue));
								break;
							case 3:
								mPlayer4ScoreText.setText(Integer.toString(Integer
										.parseInt(mPlayer4ScoreText.getText())
										+ prizeValue));
								loopScorep4 = prizeValue;
								mPlayer4ScoreTextCurrent
										.setText(Integer.toString(prizeValue));
								break;
							default:
								break;
						}
						// The next seat to go out gets 50 less; after 50 the value returns to 200.
						prizeValue -= 50;
						if (prizeValue == 0) {
							prizeValue = 200;
						}
					}
					// The thrower's hand is laid out again, with sortMyCards for the human and the
					// one-seat version for AI seats.
					if (TrixGame.this.playerTurn == 0) {
						sortMyCards();
					} else {
						sortPlayersCards(playerTurn);
					}

					// Advances to the next seat; for a full trick, collectCards then replaces this
					// with the winner.
					TrixGame.this.playerTurn = (TrixGame.this.playerTurn + 1)
							% PLAYERS_COUNT;


					// A full trick in a trick contract is scored and the table list is replaced.
					// If that trick finished the last deal of the session, the listener returns
					// without asking for another card.
					if (playedCards.size() == 4
							&& TrixGame.orderType != GameType.TRIX) {
						collectCards();
						playedCards = new ArrayList<MazziSprite>();

						if (TrixGame.this.orders.size() == 0 &&
                                TrixGame.this.kingdomsPlayed == 3 && TrixGame.this.players.get(0).getCards().size() == 0) {
                            return;
                        }
					} else if (players.get(0).getCards().size() == 0 &&
                            players.get(1).getCards().size() == 0 &&
                            players.get(2).getCards().size() == 0 &&
                            players.get(3).getCards().size() == 0) {
                        // Trix ends when all four hands are empty: collectCards clears the table
                        // and ends the deal, and no further card is requested.
                        collectCards();
                        return;
                    }
					// playerTurn now names the next seat, or the trick winner after collectCards.
					// While newGame is set, no card is requested and the flag is cleared instead.
					if (players.get(TrixGame.this.playerTurn).getPlayerID() == 1 && !newGame) {
						if (TrixGame.orderType == GameType.TRIX) {
							enableAvailableCardsTouch();
						} else {
							// Leading a trick, the human may play any card; following, only the
							// led suit, if the hand has it.
							if (playedCards.size() > 0) {
								enableAvailableCardsTouch();
							} else {
								enableCardsTouch();
							}
						}
					} else {
						if (!newGame){
							switch (TrixGame.orderType) {
								case HEART_KING:

									King kingGame = new King();
									MazziSprite tempSprite = kingGame.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal,
											playedCards);
									if (tempSprite != null) {
										tempSprite.setZIndex(1000 - tempSprite.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite);
									}
									break;
								case QUEENS:
									Queens queensGame = new Queens();
									MazziSprite tempSprite2 = queensGame.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal,
											playedCards);
									if (tempSprite2 != null) {
										tempSprite2.setZIndex(1000 - tempSprite2.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite2);
									}
									break;
								case COMPLEX:

									// Following cards in partnership play come from
									// ComplexPartnership, while leads elsewhere in this class use
									// Complex.
									GameOrder complexGame;
									Options options = Options.getInstance();
									if (options.isPartnership()) {
										complexGame = new ComplexPartnership();
									} else {
										complexGame = new Complex();
									}
									MazziSprite tempSprite3 = complexGame.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal,
											playedCards);
									if (tempSprite3 != null) {
										tempSprite3.setZIndex(1000 - tempSprite3.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite3);
									}
									break;
								case TRIX:
									// Trix passes the seat's own twos list in place of the trick
									// list.
									Trix trixGame2 = new Trix();
									MazziSprite tempSprite8 = trixGame2.getBestCard(players,
											TrixGame.this.playerTurn, currentOrdinal, players
													.get(TrixGame.this.playerTurn)
													.getListOfTwos());
									if (tempSprite8 != null) {
										tempSprite8.setZIndex(1000 - tempSprite8.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite8);
									} else {
										// An AI seat with no card it may play passes, and
										// showPassText moves the turn on.
										showPassText();
									}

									break;
								case COLLECTIONS:
									Lotoosh lotooshGame = new Lotoosh();
									MazziSprite tempSprite4 = lotooshGame.getBestCard(
											players, TrixGame.this.playerTurn,
											currentOrdinal, playedCards);
									if (tempSprite4 != null) {
										tempSprite4.setZIndex(1000 - tempSprite4.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite4);
									}
									break;
								case DIAMONDS:
									Diamonds diamondsGame = new Diamonds();
									MazziSprite tempSprite6 = diamondsGame.getBestCard(
											players, TrixGame.this.playerTurn,
											currentOrdinal, playedCards);
									if (tempSprite6 != null) {
										tempSprite6.setZIndex(1000 - tempSprite6.getZIndex()*2);
										throwFirstCard(TrixGame.this.playerTurn,
												tempSprite6);
									}
									break;

								default:
									break;
							}
						}else{
							newGame = false;
						}
					}

					// Re-enables the human's taps once this listener has finished its work.
					modifierFinished = true;

				}

			}));

		}
	}

	/**
	 * Restores full colour to every card in the human's hand, undoing the grey used for cards that
	 * may not be played.
	 */
	private void resetCardsColor() {

		for (int i = 0; i < players.get(0).getCards().size(); i++) {
			players.get(0).getCards().get(i).setColor(1, 1, 1);
		}
	}

	/**
	 * Does nothing once the session has ended. Otherwise it reloads the banner, and when returning
	 * from the interim results screen it prepares the next deal: per-deal scores and doublings are
	 * cleared, the hands emptied, the deck rebuilt, reshuffled and dealt. Dealing leads through
	 * whoHasSeven to the next contract choice.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		
		if (gameEnded)
			return;
		
		// The banner is requested again on every resume of a running game.
		AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);

	if (backFromResult)
	{
		// A new interstitial is requested only when none is loaded.
		if (!interstitialLoaded)
			requestAdmobAdInterstitial();
		
		backFromResult = false;
	    
	    loopScorep1 = 0;
	    loopScorep2 = 0;
	    loopScorep3 = 0;
	    loopScorep4 = 0;
	    
	    qCDuplicated = -1;
		qHDuplicated = -1;
		qSDuplicated = -1;
		qDDuplicated = -1;
		kingDuplicated = false;
		
		// The old sprites stay attached to the scene and were hidden by el3abJdede; the hands are
		// emptied so the new deal starts from empty lists.
		players.get(0).cards.clear();
    	players.get(1).cards.clear();
    	players.get(2).cards.clear();
    	players.get(3).cards.clear();
    	
    	createCards();
		
		mGameText.setText("");
		players.get(0).resetPlayer();
	     players.get(1).resetPlayer();
	     players.get(2).resetPlayer();
	     players.get(3).resetPlayer();
	     
	     // Rebuild, shuffle and deal, the same steps el3abJdede runs for a fresh redeal.
	     shuffleCardsBasic();
	     distributeCards();
	}
	
	
	}

/**
 * Enables only the human's cards that may be played and greys the rest (0.502). In trix, with an
 * ordinal 20 already played, cards with ordinal 19 or 21 become playable, along with every jack.
 * In other contracts the human must follow the led suit when holding it; otherwise every card is
 * enabled.
 */
void enableAvailableCardsTouch()
{
	boolean hasEqualColor = false;
	int enabled = 0;
	
	switch (orderType)
	{
	case TRIX:
		
		for (int i = 0; i < players.get(0).getCards().size(); i++)
		{
			//disable every thing first
			players.get(0).getCards().get(i).setTouchable(false);
			players.get(0).getCards().get(i).setColor(0.502f, 0.502f, 0.502f);
		}
		
		// With nothing played yet in this trix deal, only jacks may be played.
		if (currentOrdinal != null && currentOrdinal.size() > 0)
		{
			for (int i = 0; i < players.get(0).getCards().size(); i++)
			{
				//a jack or a card next to an already played ordinal can be played
				for (int j = 0 ; j < currentOrdinal.size(); j++)
				{
					if (players.get(0).getCards().get(i).getCard().mValue == Value.JACK || players.get(0).getCards().get(i).getCard().ordinal() + 1 == currentOrdinal.get(j) || players.get(0).getCards().get(i).getCard().ordinal() - 1 == currentOrdinal.get(j))
					{
						players.get(0).getCards().get(i).setTouchable(true);
						players.get(0).getCards().get(i).setColor(1f, 1f, 1f);
						enabled++;
					}					
				}
			}
		}
		else
		{
			for (int i = 0 ; i < players.get(0).getCards().size(); i++)
			{
				if (players.get(0).getCards().get(i).getCard().mValue == Value.JACK)
				{
					players.get(0).getCards().get(i).setTouchable(true);
					players.get(0).getCards().get(i).setColor(1f, 1f, 1f);
					enabled++;
				}
			}
		}

		// With no card allowed, the human passes automatically.
		if (enabled == 0)
			showPassText();

		break;
	// This branch reads playedCards.get(0), so it must run only while a trick has a lead card;
	// when the human leads, throwFirstCard calls enableCardsTouch instead.
	default:
		for (int i = 0 ; i < players.get(0).getCards().size(); i++)
		{			
			if (players.get(0).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor)
			{
				hasEqualColor = true;
				break;
			}
		}

        if (hasEqualColor)
        {
            for (int i = 0 ; i < players.get(0).getCards().size(); i++)
            {
                if (players.get(0).getCards().get(i).getCard().mColor == playedCards.get(0).getCard().mColor)
                {
                    players.get(0).getCards().get(i).setTouchable(true);
                    players.get(0).getCards().get(i).setColor(1f, 1f, 1f);
                }
                else
                {
                    players.get(0).getCards().get(i).setTouchable(false);
                    players.get(0).getCards().get(i).setColor(0.502f, 0.502f, 0.502f);
                }
            }
        }
        else
        {
            for (int i = 0 ; i < players.get(0).getCards().size(); i++)
            {
                players.get(0).getCards().get(i).setTouchable(true);
                players.get(0).getCards().get(i).setColor(1f, 1f, 1f);
            }
        }
		
		break;
	}
}

    /**
     * Moves on after a deal. After four kingdoms it compares the totals, animates one of two fixed
     * messages, logs the last Order and hands off to the final results with endgame 1. Otherwise
     * it clears the table and either redeals a voided deal at once, or logs the deal's Order and
     * opens the interim results with endgame 0; the next deal then starts in onResumeGame.
     */
    void el3abJdede()
    {
        if (orders.size() == 0 && kingdomsPlayed == 3)
        {
        	String lostMsg = "\ufe95\ufeae\ufeb4\ufea7";

        	if (gameOptions.isPartnership())
        	{
            	int team1Score = Integer.parseInt(mPlayer1ScoreText.getText())  + Integer.parseInt(mPlayer3ScoreText.getText());
            	int team2Score  = Integer.parseInt(mPlayer2ScoreText.getText())  + Integer.parseInt(mPlayer4ScoreText.getText());
            	
            	// The first message is chosen when seats 1 and 3 together score no more than seats
            	// 0 and 2, so a tie such as 120 against 120 picks it.
            	String msg = team2Score <= team1Score ? "\ufe95\ufeb0\ufed3" : lostMsg;
            	
            	winnerText.setText(msg);   
           	 
           	 //animate the text
               winnerText.registerEntityModifier(new ScaleModifier(1.6f, 6, 1, new IEntityModifier.IEntityModifierListener() {

       					
       					@Override
       					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
       					{
       						
       					}

       					@Override
       					public void onModifierFinished(
       							IModifier<IEntity> pEntityModifier,
       							IEntity pItem) {
       						
       						if (gameEnded)
       		            		return;

	       				        	// The last deal's Order is logged only after the message
	       				        	// animation, with team per-deal sums in the first two score
	       				        	// slots.
	       				        	orderArrayList.add(new Order(getGameText(), loopScorep1 + loopScorep3, loopScorep2 + loopScorep4, 0, 0));
	       				        	
	       				        	gameEnded = true;
	       				        	
	       				     	// With an ad loaded, its dismiss listener opens the results;
	       				     	// otherwise they open here and this activity finishes.
	       				     	if (interstitialLoaded)
	       						{
	       							showInterstitial();
	       						}	       				        	
	       						else{
	
	       				        	Context context = getBaseContext();
	       				    		Intent intent = new Intent(context, GameResultsPartner.class);
	       				    		// No banner is passed to the final results screen.
	       				    		GameResultsPartner.adView = null;
	       						    GameResultsPartner.orders = orderArrayList;
	       						    GameResultsPartner.endgame = 1;
	       				    		startActivity(intent);
	       				    		finish();
       						}
       					}
                   }));
        	}
        	else{
        		int scorep1 = Integer.parseInt(mPlayer1ScoreText.getText());
        		int scorep2 = Integer.parseInt(mPlayer2ScoreText.getText());
        		int scorep3 = Integer.parseInt(mPlayer3ScoreText.getText());
        		int scorep4 = Integer.parseInt(mPlayer4ScoreText.getText());
        		
        		// In solo play the first message needs seat 0's total to be at least every other
        		// seat's total, ties included.
        		String msg = scorep2 <= scorep1 && scorep3 <= scorep1 && scorep4 <= scorep1 ? "\ufe95\ufeb0\ufed3" : lostMsg;
            	
            	winnerText.setText(msg);   
           	 
                winnerText.registerEntityModifier(new ScaleModifier(1.6f, 6, 1, new IEntityModifier.IEntityModifierListener() {

        					
        					@Override
        					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
        					{
        						
        					}

        					@Override
        					public void onModifierFinished(
        							IModifier<IEntity> pEntityModifier,
        							IEntity pItem) {
        						
        						if (gameEnded)
        		            		return;

         				        	orderArrayList.add(new Order(getGameText(), loopScorep1, loopScorep2 , loopScorep3, loopScorep4));
         				        	
         				        	gameEnded = true;
         				        	
         				     	if (interstitialLoaded)
             						showInterstitial();
         						else{

         				        	Context context = getBaseContext();
         				    		Intent intent = new Intent(context, GameResults.class);
         				    		GameResults.adView = null;
         						    GameResults.orders = orderArrayList;
         						    GameResults.endgame = 1;
         				    		startActivity(intent);
         				    		finish();
         						}
        					}
                        }));
        	
        	}
        }
        else
        {
        	// lastHighest is reset for the new deal, so the credit redirects start without an
        	// earlier lost lead.
        	lastHighest = -1;
        	
        	mPlayer1ScoreTextCurrent.setText("0");
    		mPlayer2ScoreTextCurrent.setText("0");
    		mPlayer3ScoreTextCurrent.setText("0");
    		mPlayer4ScoreTextCurrent.setText("0");
    		
        	// Fresh trick, played-card and ordinal records for the next deal.
        	playedCards = new ArrayList<MazziSprite>();
        	playedCardsCurrent.resetCards();
        	currentOrdinal = new ArrayList<Integer>();
        	elkrootSprite = new ArrayList<MazziSprite>();
        	
        	//hide the players cards and reset their positions
        	for (int i = 0 ; i < players.size(); i++)
        	{
        		for (int j = 0; j < players.get(i).getCards().size(); j++)
        		{
        			players.get(i).getCards().get(j).setVisible(false);
        			players.get(i).getCards().get(j).setPosition(0, 0);
        		}
        	}
        	
        	// A voided deal is redealt here straight away, with the same resets onResumeGame uses
        	// after an interim results visit.
        	if (freshGame)
        	{
        		backFromResult = false;
        	    freshGame = false;
        	    
        	    loopScorep1 = 0;
        	    loopScorep2 = 0;
        	    loopScorep3 = 0;
        	    loopScorep4 = 0;
        	    
        	    qCDuplicated = -1;
                qHDuplicated = -1;
                qSDuplicated = -1;
                qDDuplicated = -1;
                kingDuplicated = false;
                
                players.get(0).cards.clear();
            	players.get(1).cards.clear();
            	players.get(2).cards.clear();
            	players.get(3).cards.clear();
            	
            	createCards();
        		
        		mGameText.setText("");
                players.get(0).resetPlayer();
                players.get(1).resetPlayer();
                players.get(2).resetPlayer();
                players.get(3).resetPlayer();
                
                shuffleCardsBasic();
                distributeCards();

        	}
        	else{
        		
        		// Set so that onResumeGame, when the user returns from the results activity, deals
        		// the next hand; this activity is not finished here.
        		backFromResult = true;
        		
                if (gameOptions.isPartnership())
            	{
        	    	// Interim results get the live banner; the final results get null instead.
        	    	GameResultsPartner.adView = adView;

        			// Partnership deals are logged with team sums in the first two score slots and
        			// zeros in the others.
        			orderArrayList.add(new Order(getGameText(), loopScorep1 + loopScorep3, loopScorep2 + loopScorep4, 0, 0));
           			Context context = getBaseContext();
        			Intent intent = new Intent(context, GameResultsPartner.class);
        		    GameResultsPartner.orders = orderArrayList;
        		    GameResultsPartner.endgame = 0;
        			startActivity(intent);
            	}
            	else{
            		orderArrayList.add(new Order(getGameText(), loopScorep1, loopScorep2, loopScorep3, loopScorep4));
         		    GameResults.adView = adView;
            		Context context = getBaseContext();
         			Intent intent = new Intent(context, GameResults.class);

         		    GameResults.orders = orderArrayList;
         		    GameResults.endgame = 0;
         			startActivity(intent);
            	}
        	}
        }
    }

    /**
     * Hides the popup frame, the back layer and the buttons of the current game type.
     */
    void hideOrderSprites()
    {
        popupSprite.setVisible(false);
        popupBSprite.setVisible(false);
        popupSprite.setVisible(false);
        popupTrixSprite.setVisible(false);
        
        if (gameOptions.getGameType() == 0)
        {
            popupKingSprite.setVisible(false);
            popupQueensSprite.setVisible(false);
            popupCOLLECTIONSprite.setVisible(false);
            popupDiamondSprite.setVisible(false);
        }
        else
        {
            popupComplexSprite.setVisible(false);
        }
    }

    /**
     * Lays out the buttons of the contracts still open, two per row, 300 pixels apart. With all
     * five open: trix at (250, 500), king at (550, 500), queens at (250, 800), collections at
     * (550, 800), diamonds at (250, 1100).
     */
    void showOrderList()
    {
    	int posX = 250 , posY = 500;
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);
        
        int added = 0;
        
        if (isAvailableOrder(GameType.TRIX))
        {
        	 popupTrixSprite.setPosition(posX, posY);
             popupTrixSprite.setVisible(true);
             mScene.registerTouchArea(popupTrixSprite);
             posX = 550;
             added++;
        }

        if (gameOptions.getGameType() == 0)
        {
        	//two sprites per row, moving to the next row after each second one
        	if (isAvailableOrder(GameType.HEART_KING))
        	{
        		 popupKingSprite.setPosition(posX, posY);
                 added++;
                 if (added % 2 == 1)
                 	posX+= 300;
                 else{
                 	posX -= 300;
                 	posY += 300;
                 }
                 
                 popupKingSprite.setVisible(true);
        	}
        	
        	if (isAvailableOrder(GameType.QUEENS))
        	{
        		popupQueensSprite.setPosition(posX, posY);
                added++;
                if (added % 2 == 1)
                	posX+= 300;
                else{
                	posX -= 300;
                	posY += 300;
                }

                popupQueensSprite.setVisible(true);
        	}
        	
        	if (isAvailableOrder(GameType.COLLECTIONS))
        	{
        		popupCOLLECTIONSprite.setPosition(posX, posY);
                if ((added + 1) % 2 == 1)
                	posX+= 300;
                else{
                	posX -= 300;
                	posY += 300;
                }

                popupCOLLECTIONSprite.setVisible(true);
        	}
        	
        	if (isAvailableOrder(GameType.DIAMONDS))
        	{
        		popupDiamondSprite.setPosition(posX, posY);
                popupDiamondSprite.setVisible(true);
        	}
        }
        else
        {
        	// The combined button takes the next slot at y 500: x 550 when trix is also shown,
        	// otherwise 250.
        	if (isAvailableOrder(GameType.COMPLEX))
        	{
	        		popupComplexSprite.setPosition(posX, 500);
	        		popupComplexSprite.setVisible(true);
        	}
        }
    }   

	/**
	 * Shows the heart-king choice card greyed and unselected at (500, 600), together with the
	 * close button. The list it returns is empty; the choice is read from the card's colour when
	 * the popup is closed.
	 */
	ArrayList<MazziSprite> showDuplicateList()
    {
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);

        ArrayList<MazziSprite> tempList = new ArrayList<>();

        kingDuplicatedSprite.setPosition(500f, 600 );
        kingDuplicatedSprite.setColor(0.502f, 0.502f, 0.502f);
        kingDuplicatedSprite.setScale(1);
        kingDuplicatedSprite.setVisible(true);

        popupCloseSprite.setPosition(450, 1400);
        popupCloseSprite.setVisible(true);

        return tempList;

    }

    ArrayList<MazziSprite> showDuplicateQueenList() {
        ArrayList<MazziSprite> duplicates = new ArrayList<MazziSprite>();
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);
        // All four queen cards are greyed first, so a choice from an earlier deal does not start
        // highlighted.
        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
        int offsetX = 250;
        int offsetY = 600;
        int queenCount = 0;

        // Each queen in the human's hand gets its choice card, two per row 400 apart: the first at
        // (250, 600), the second at (650, 600), the third at (250, 1000).
        for (int i = 0; i < players.get(0).getCards().size(); i++) {
            if (players.get(0).getCards().get(i).getCard().mValue == Value.QUEEN) {
                duplicates.add(players.get(0).getCards().get(i));
                queenCount++;
                switch (players.get(0).getCards().get(i).getCard().mColor) {
                    case CLUB:
                        queenClubDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenClubDuplicatedSprite.setScale(1f);
                        queenClubDuplicatedSprite.setVisible(true);
                        break;
                    case HEART:
                        queenHeartDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenHeartDuplicatedSprite.setScale(1f);
                        queenHeartDuplicatedSprite.setVisible(true);
                        break;
                    case SPADE:
                        queenSpadesDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenSpadesDuplicatedSprite.setScale(1f);
                        queenSpadesDuplicatedSprite.setVisible(true);
                        break;
                    case DIAMOND:
                        queenDiamondDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenDiamondDuplicatedSprite.setScale(1f);
                        queenDiamondDuplicatedSprite.setVisible(true);
                        break;
                }
                if (queenCount % 2 == 1) {
                    offsetX += 400;
                } else {
                    offsetX -= 400;
                    offsetY += 400;
                }
            }
        }
        popupCloseSprite.setPosition(450, 1400);
        popupCloseSprite.setVisible(true);
        // Returns the queen sprites from the hand; the choices themselves are read from the cards'
        // colours when the popup closes.
        return duplicates;
    }

    /**
     * Same layout as the queens popup, but the heart king takes a slot like a queen and rows step
     * 300 down instead of 400. The returned list holds only the queens.
     */
    ArrayList<MazziSprite> showDuplicateComplexList() {
        ArrayList<MazziSprite> duplicates = new ArrayList<MazziSprite>();
        popupBSprite.setVisible(true);
        popupSprite.setVisible(true);
        kingDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
        int offsetX = 250;
        int offsetY = 600;
        int queenCount = 0;

        for (int i = 0; i < players.get(0).getCards().size(); i++) {
            if ((players.get(0).getCards().get(i).getCard().mValue == Value.KING)
                    && players.get(0).getCards().get(i).getCard().mColor == Color.HEART) {
                kingDuplicatedSprite.setPosition(offsetX, offsetY);
                kingDuplicatedSprite.setColor(.502f, .502f, .502f);
                kingDuplicatedSprite.setScale(1f);
                kingDuplicatedSprite.setVisible(true);
                queenCount++;
                if (queenCount % 2 == 1) {
                    offsetX += 400;
                } else {
                    offsetX -= 400;
                    offsetY += 300;
                }
            } else if (players.get(0).getCards().get(i).getCard().mValue == Value.QUEEN) {
                duplicates.add(players.get(0).getCards().get(i));
                queenCount++;
                switch (players.get(0).getCards().get(i).getCard().mColor) {
                    case CLUB:
                        queenClubDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenClubDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenClubDuplicatedSprite.setScale(1f);
                        queenClubDuplicatedSprite.setVisible(true);
                        break;
                    case HEART:
                        queenHeartDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenHeartDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenHeartDuplicatedSprite.setScale(1f);
                        queenHeartDuplicatedSprite.setVisible(true);
                        break;
                    case SPADE:
                        queenSpadesDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenSpadesDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenSpadesDuplicatedSprite.setScale(1f);
                        queenSpadesDuplicatedSprite.setVisible(true);
                        break;
                    case DIAMOND:
                        queenDiamondDuplicatedSprite.setPosition(offsetX, offsetY);
                        queenDiamondDuplicatedSprite.setColor(.502f, .502f, .502f);
                        queenDiamondDuplicatedSprite.setScale(1f);
                        queenDiamondDuplicatedSprite.setVisible(true);
                        break;
                }
                if (queenCount % 2 == 1) {
                    offsetX += 400;
                } else {
                    offsetX -= 400;
                    offsetY += 300;
                }
            }
        }
        popupCloseSprite.setPosition(450, 1400);
        popupCloseSprite.setVisible(true);
        return duplicates;
    }

    /**
     * Hides the popup frame only; the buttons keep their current visibility.
     */
    void hideTarneebSprites() {
        popupSprite.setVisible(false);
    }

    /**
     * Maps the current contract to a fixed label, used as the name of each logged Order.
     */
    String getGameText() {
        switch (orderType) {
            case HEART_KING:
                return "شيخ الكبة";
            case QUEENS:
                return "بنات";
            case COMPLEX:
                return "كومبلكس";
            case TRIX:
                return "تركس";
            case COLLECTIONS:
                return "لطوش";
            case DIAMONDS:
                return "ديناري";

        }
        return "";
    }
    /**
     * Loads one interstitial asynchronously; its callbacks only update mInterstitialAd and
     * interstitialLoaded, and the load result is not awaited here.
     */
    private void requestAdmobAdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // interstitialLoaded is set only on success. A failed load leaves it unchanged and
                        // clears the ad reference.
                        interstitialLoaded =true;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is logged and the reference cleared; nothing retries here,
                        // and onResumeGame asks again on the next return from the interim results.
                        Log.d(TAG, loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * Without a loaded ad, this goes straight to the final results with endgame 1 and finishes.
     * Otherwise it shows the ad through runOnUiThread, because it can be reached from modifier
     * listeners on the engine's update thread. The dismiss listener then opens the results if the
     * game has ended.
     */
    public void showInterstitial() {
        if (mInterstitialAd == null) {
            if(gameOptions.isPartnership()) {
                Intent gameResults =new Intent(getBaseContext(), GameResultsPartner.class);
                GameResultsPartner.orders=orderArrayList;
                GameResultsPartner.endgame=1;
                startActivity(gameResults);
                finish();
            } else {
                Intent gameResults = new Intent(getBaseContext(), GameResults.class);
                GameResults.orders = orderArrayList;
                GameResults.endgame = 1;
                startActivity(gameResults);
                finish();
            }
            return;
        }
        runOnUiThread
                (new Runnable() {
                    public void run() {
                        mInterstitialAd.show(TrixGame.this);
                        // interstitialLoaded is cleared as soon as show is called, so one loaded ad is
                        // never reported as available twice.
                        interstitialLoaded=false;

                        // The full-screen listener is attached right after show is called; its
                        // dismiss and failure handlers finish the hand-off to the results.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // Only an ended game leaves for the results after the ad.
                                if (gameEnded) {
                                    mInterstitialAd = null;
                                    if(gameOptions.isPartnership()) {
                                        Intent gameResults =new Intent(getBaseContext(), GameResultsPartner.class);
                                        GameResultsPartner.orders=orderArrayList;
                                        GameResultsPartner.endgame=1;
                                        startActivity(gameResults);
                                    } else {
                                        Intent gameResults = new Intent(getBaseContext(), GameResults.class);
                                        GameResults.orders = orderArrayList;
                                        GameResults.endgame = 1;
                                        startActivity(gameResults);
                                    }
                                    finish();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // After a failed show, an ended game calls showInterstitial
                                // again, which goes straight to the results screen.
                                mInterstitialAd = null;
                                if (gameEnded) {
                                    showInterstitial();
                                }
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });

                    }
                });

    }
    /**
     * Returns true without adding any menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    /**
     * Removes the entry equal to orderType from the open contracts.
     */
    private void removeOrder() {
        for (int i = 0; i < orders.size(); i++) {
            if(orders.get(i) == orderType) {
                orders.remove(i);
            }
        }

    }
    /**
     * Puts the current contract back so the same owner can choose it again, and marks the deal as
     * fresh for el3abJdede.
     */
    private void addOrder() {
        freshGame=true;
        orders.add(orderType);
    }
    /**
     * True when the contract is still open in this kingdom; chooseGame and showOrderList offer
     * only such contracts.
     */
    private boolean isAvailableOrder(GameType gameType) {
        for(int i=0;i< orders.size();i++)
        {
            if(orders.get(i)==gameType)
                return true;
        }
        return false;
    }

    private void animatedcardscollected(int player) {

    }

    /**
     * Maps a character index from 0 to 5 to a fixed name, in the same order as the portrait files
     * chosen in onLoadResources; any other index gets a default name.
     */
    private String getPlayerName(int player) {
        switch (player) {
            case 0:
                return "\uFEAA\uFEE8\uFEEC\uFEE3";
            case 1:
                return "\uFEB0\uFE98\uFECC\uFEE3";
            case 2:
                return "\uFEA9\uFE8E\uFEE4\uFECB";
            case 3:
                return "\uFED2\uFEB3\uFEEE\uFEF3";
            case 4:
                return "\uFEE6\uFEF3\uFEAF";
            case 5:
                return "\uFEE6\uFEF4\uFEDF";
        }
        return "\uFEE2\uFEF4\uFEEB\uFE8D\uFEAE\uFE91\uFE8D";
    }

}
