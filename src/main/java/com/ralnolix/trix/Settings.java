/*
 * Runs a settings screen for the card game that loads saved rule flags and speed from private
 * shared preferences into the object from Options.getInstance(), shows them on radio buttons and
 * check boxes, and writes every change back to both at once. The static players list keeps three
 * character picks across visits; a dialog lists six characters and stores the picked row position
 * in one of three slots, updating that slot's button image. Tapping the start image copies the
 * player count and speed into TrixGame's static fields before launching it, and back returns to
 * MainActivity.
 */
package com.ralnolix.trix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Settings extends Activity {
    /**
     * Options values set here are the ones other holders of Options.getInstance() read, so every
     * handler updates this object as well as the preferences.
     */
    Options options = Options.getInstance();

    /**
     * Holds 0.3, 0.45 or 0.6 once a speed button is clicked, 0.45 when nothing is saved, and is
     * copied to TrixGame.gameSpeed when the game starts.
     */
    float gamespeed;
    SharedPreferences sharedpreferences ;
    ImageButton ib1,ib2,ib3;
    /**
     * Each entry is a character index from 0 to 5 for one of three slots; being static it outlives
     * this activity and keeps earlier picks on later visits.
     */
    public static ArrayList<Integer> players;

    CheckBox chktrix;
    CheckBox chkking;
    CheckBox chkqueen;
    CheckBox chkPart;
    RadioButton rdrKingdoms;
    @Override
    protected void onStart() {
        super.onStart();


    }
    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults apply only the first time, giving the three slots characters 0, 1 and 2; after
        // that the last picks are kept.
        if(players == null)
        {
            players = new ArrayList<Integer>();

            players.add(0);
            players.add(1);
            players.add(2);


        }
        setContentView(R.layout.settings);

        LinearLayout rLayout = (LinearLayout) findViewById(R.id.settingsscreen);
        setContentView(rLayout);

        sharedpreferences = getSharedPreferences("settings",Context.MODE_PRIVATE);

        // Missing keys fall back to partnership on, game type 1 (complex) and every
        // fresh/duplicate flag on.
        options.setPartnership(sharedpreferences.getBoolean("partnership",true));
        // game type: 0 = kingdoms, 1 = complex
        options.setGameType(sharedpreferences.getInt("complex",1));
        options.setFreshKing(sharedpreferences.getBoolean("king",true));
        options.setFreshTrix(sharedpreferences.getBoolean("trix",true));
        options.setFreshWhenQueensEqual(sharedpreferences.getBoolean("queen",true));
        options.setAllowDuplication(sharedpreferences.getBoolean("duplicate",true));

        gamespeed = sharedpreferences.getFloat("gamespeed", 0.45f);

        RadioButton slow  =(RadioButton)findViewById(R.id.radio_slow);
        RadioButton medium =(RadioButton)findViewById(R.id.radio_med);
        RadioButton fast  =(RadioButton)findViewById(R.id.radio_fast);

        // Exact float comparison works because the handler saves exactly these literals; 0.6 or
        // any other stored value lands on slow.
        if(gamespeed == 0.3f)
            fast.setChecked(true);
        else if(gamespeed == 0.45f)
            medium.setChecked(true);
        else
            slow.setChecked(true);


        rdrKingdoms = (RadioButton)findViewById(R.id.radio_kingdoms);
        RadioButton rdrComplex = (RadioButton)findViewById(R.id.radio_complex);
        chkPart = (CheckBox)findViewById(R.id.chk_partner);
        CheckBox chkDuplicate = (CheckBox)findViewById(R.id.chk_duplicate);
        chkking =(CheckBox)findViewById(R.id.chk_king);
        chkqueen =(CheckBox)findViewById(R.id.chk_queens);
        chktrix = (CheckBox)findViewById(R.id.chk_trixfresh3);

        // Only type 1 checks complex; any other stored number is shown as kingdoms.
        if(options.getGameType() == 1)
        {
            rdrKingdoms.setChecked(false);
            rdrComplex.setChecked(true);
        }else
        {
            rdrKingdoms.setChecked(true);
            rdrComplex.setChecked(false);
        }
        chkPart.setChecked(options.isPartnership());
        chkDuplicate.setChecked(options.isAllowDuplication());

        chkking.setChecked(options.isFreshKing());
        chkqueen.setChecked(options.isFreshWhenQueensEqual());
        chktrix.setChecked(options.isFreshTrix());
        // King and queen boxes are only for kingdoms; partnership hides trix and king, no
        // partnership hides queen, so kingdoms with partnership leaves only queen visible among
        // the three, and complex without partnership leaves only trix.
        if(!rdrKingdoms.isChecked())
        {
            chkqueen.setVisibility(View.INVISIBLE);
            chkking.setVisibility(View.INVISIBLE);
        }
        if(chkPart.isChecked())
        {
            chktrix.setVisibility(View.INVISIBLE);
            chkking.setVisibility(View.INVISIBLE);

        }
        else
        {
            chkqueen.setVisibility(View.INVISIBLE);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The start image takes five sixths of the screen width, capped at 738 px, with height
        // kept at the 738:226 ratio; a 720 px screen gives width 600 and height 600*226/738 = 183
        // after integer division, while 1080 px gives 900, which is capped to 738 by 226.
        int width = metrics.widthPixels*5/6;
        int height;
        if(width < 738)
            height= width * 226/738;
        else
        {
            width = 738;
            height = 226;
        }
        LinearLayout.LayoutParams _layoutParams =
                new LinearLayout.LayoutParams(width, height);

        ImageView startLink = (ImageView) findViewById(R.id.startImageSettings);
        startLink.setLayoutParams(_layoutParams);

        // Static fields are set before startActivity so the game reads them on its start; finish
        // drops this screen from the back stack.
        startLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                TrixGame.PLAYERS_COUNT = 4;
                TrixGame.gameSpeed = gamespeed;
                startActivity(new Intent(getApplicationContext(), TrixGame.class));
                finish();
            }
        });
        // The views are crossed against the slots: character3 opens slot 0, character2 slot 1 and
        // character1 slot 2.
        ib1 = (ImageButton)findViewById(R.id.character3);
        ib1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCharacterDialog(0);
            }
        });
        ib2 = (ImageButton)findViewById(R.id.character2);
        ib2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCharacterDialog(1);
            }
        });
        ib3 = (ImageButton)findViewById(R.id.character1);
        ib3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openCharacterDialog(2);
            }
        });
        // The kept picks show on their buttons again.
        int[] pictures = { R.drawable.character1, R.drawable.character2, R.drawable.character3, R.drawable.character4, R.drawable.character5, R.drawable.character6 };
        // Stored indexes pick from the same six drawables the dialog offers, so each entry must
        // stay within 0 to 5.
        ib1.setImageResource(pictures[players.get(0)]);
        ib2.setImageResource(pictures[players.get(1)]);
        ib3.setImageResource(pictures[players.get(2)]);


    }

    /**
     * After the default back handling, MainActivity is started explicitly and this screen
     * finished.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The index argument is the slot (0 to 2) that a pick will overwrite in players and whose
     * button gets the new image.
     */
    public void openCharacterDialog(final int index) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("الاعدادات");
        dialog.setContentView(R.layout.playerslist);

        String[] names = new String[] { "مهند", "معتز","عماد", "يوسف", "زين", "لين" };
        String[] descriptions = new String[] { "", "","", "", "" , ""};
        int[] images = new int[] { R.drawable.character1, R.drawable.character2,R.drawable.character3,R.drawable.character4,R.drawable.character5,R.drawable.character6
        };// List to hold menu items
        List<HashMap<String, String>> menuItems = new ArrayList<HashMap<String,String>>();

        // Each row map binds "image", "text" and "desc" to list_image, text and desc; the drawable
        // id is stored as a string, which SimpleAdapter parses back into an image resource id.
        for (int i = 0; i < 6; i++) { // Add 6 Row Items
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("text", names[i]);
            map.put("image", Integer.toString(images[i]));
            map.put("desc", descriptions[i]);
            menuItems.add(map);
        }
        String keys[] = {"image", "text", "desc"};
        // Ids of views in playerslistitem
        int[] ids = {R.id.list_image, R.id.text, R.id.desc };
        // Instantiating an adapter to store each items

        ListAdapter adapter = new SimpleAdapter(this,menuItems, R.layout.playerslistitem ,keys, ids);
        // The playerslist layout must hold a ListView with the id android.R.id.list, or the lookup
        // returns null.
        ListView list = (ListView) dialog.findViewById(android.R.id.list);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The row position becomes the stored character index; the same character can be
                // chosen for several slots here.
                players.set(index, position);
                int personID = 0;

               // Positions follow the same order as the drawable arrays; a position outside 0 to 5
               // would leave personID at 0.
               switch (position)
               {
                   case 0: personID = R.drawable.character1;
                       break;

                   case 1: personID = R.drawable.character2;
                       break;

                   case 2: personID = R.drawable.character3;
                       break;

                   case 3: personID = R.drawable.character4;
                       break;
                   case 4: personID = R.drawable.character5;
                       break;
                   case 5: personID = R.drawable.character6;
                       break;
               }

                switch (index)
                {
                    case 0: ib1.setImageResource(personID);
                        break;
                    case 1: ib2.setImageResource(personID);
                        break;
                    case 2: ib3.setImageResource(personID);
                        break;
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * One editor collects the change for the clicked button and is committed at the end; the speed
     * cases act whether or not checked is reported.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        SharedPreferences.Editor editor = sharedpreferences.edit();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio_kingdoms:
                if (checked) {
                    options.setGameType(0);
                    editor.putInt("complex",0);
                    // Kingdoms reapplies the onCreate rule: partnership shows queen and hides
                    // king, otherwise the reverse.
                    if(chkPart.isChecked())
                    {chkking.setVisibility(View.INVISIBLE);
                        chkqueen.setVisibility(View.VISIBLE);}
                    else
                    {chkking.setVisibility(View.VISIBLE);
                        chkqueen.setVisibility(View.INVISIBLE);}

                }
                break;

            case R.id.radio_complex:
                if (checked) {
                    // Complex hides and clears both king and queen flags in Options and on the
                    // boxes, but only "complex" is written to preferences here, so the saved
                    // "king" and "queen" values are read back on the next onCreate.
                    options.setGameType(1);
                    editor.putInt("complex",1);
                    chkqueen.setVisibility(View.INVISIBLE);
                    chkking.setVisibility(View.INVISIBLE);
                    options.setFreshKing(false);
                    options.setFreshWhenQueensEqual(false);
                    chkqueen.setChecked(false);
                    chkking.setChecked(false);

                }
                break;
            case R.id.radio_slow:
                editor.putFloat("gamespeed",0.6f);
                gamespeed = 0.6f;
                break;
            case R.id.radio_med:
                editor.putFloat("gamespeed",0.45f);
                gamespeed = 0.45f;
                break;
            case R.id.radio_fast:
                editor.putFloat("gamespeed",0.3f);
                gamespeed = 0.3f;
            break;

        }

        // commit writes the collected puts synchronously before returning.
        editor.commit();
    }
    /**
     * Each simple box mirrors its checked state to Options and to its key: chk_king to "king",
     * chk_queens to "queen", chk_trixfresh3 to "trix" and chk_duplicate to "duplicate".
     */
    public void onCheckBoxClicked(View view) {
        // Is the button now checked?
        boolean checked = ((CheckBox) view).isChecked();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        switch(view.getId()) {

            case R.id.chk_king:
                if (checked)
                {
                    options.setFreshKing(true);
                    editor.putBoolean("king", true);
                }
                else
                {
                    options.setFreshKing(false);
                    editor.putBoolean("king", false);
                }
                break;


            case R.id.chk_queens:
                if (checked)
                {
                    options.setFreshWhenQueensEqual(true);
                    editor.putBoolean("queen", true);
                }
                else
                {
                    options.setFreshWhenQueensEqual(false);
                    editor.putBoolean("queen", false);
                }
                break;

            case R.id.chk_trixfresh3:
                if (checked)
                {
                    options.setFreshTrix(true);
                    editor.putBoolean("trix", true);
                }
                else
                {
                    options.setFreshTrix(false);
                    editor.putBoolean("trix",false);
                }
                break;
            case R.id.chk_duplicate:
                if (checked)
                {
                    options.setAllowDuplication(true);
                    editor.putBoolean("duplicate",true);
                }
                else
                {
                    options.setAllowDuplication(false);
                    editor.putBoolean("duplicate",false);
                }
                break;

            // Turning partnership on hides and clears fresh trix in both Options and preferences,
            // and in kingdoms swaps king for queen, clearing king too.
            case R.id.chk_partner:
                if (checked)
                {
                    options.setPartnership(true);
                    editor.putBoolean("partnership",true);
                    chktrix.setVisibility(View.INVISIBLE);
                    options.setFreshTrix(false);
                    editor.putBoolean("trix",false);
                    chktrix.setChecked(false);
                    if(rdrKingdoms.isChecked())
                    {
                        chkqueen.setVisibility(View.VISIBLE);
                        chkking.setVisibility(View.INVISIBLE);
                        chkking.setChecked(false);
                        options.setFreshKing(false);
                        editor.putBoolean("king", false);

                    }

                }
                else
                {
                    // Turning partnership off shows trix again without checking it, and in
                    // kingdoms swaps queen for king, clearing the queen flag and its saved key.
                    options.setPartnership(false);
                    editor.putBoolean("partnership",false);
                    chktrix.setVisibility(View.VISIBLE);
                    if(rdrKingdoms.isChecked()) {
                        chkqueen.setVisibility(View.INVISIBLE);
                        chkking.setVisibility(View.VISIBLE);
                        chkqueen.setChecked(false);
                        options.setFreshWhenQueensEqual(false);
                        editor.putBoolean("queen", false);
                    }
                }
                break;
        }
        editor.commit();
    }


}
