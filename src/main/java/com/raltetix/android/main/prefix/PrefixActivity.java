/*
 * Shows a searchable, scrollable list of countries, each with a flag drawable, a display name and
 * a dialling-code string, and closes itself when the back image is tapped. onCreate inflates the
 * layout, looks up the views, fills a hard-coded list and hands it to a MenuPrefixAdapter on a
 * vertical RecyclerView. A TextWatcher on the search field then rebuilds a second list of matching
 * entries on every edit and installs a fresh adapter over it. Both lists are locals captured by
 * the anonymous listener, so they live as long as the watcher does. The field adapter always holds
 * whichever adapter was installed most recently.
 */
package com.raltetix.android.main.prefix;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.android.R;
import com.raltetix.android.model.MenuPrefix;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.MenuPrefixAdapter;

/**
 * Screen for picking a country dialling prefix; all of its state is set up in onCreate, and there
 * are no other lifecycle overrides.
 */
public class PrefixActivity extends AppCompatActivity {

    /**
     * Tapping this image ends the activity; it is null until onCreate has run, like the other view
     * fields.
     */
    public ImageView backButton;
    /**
     * Hosts either the full country list or the current search result, depending on which adapter
     * was set last.
     */
    public RecyclerView recyclerView;
    /**
     * Typed as TextView, which still supports addTextChangedListener, so the search watcher can be
     * attached without an EditText cast.
     */
    public TextView searchInput;

    /**
     * Reassigned on every search edit, so code reading this field gets the adapter for the current
     * filter, not the one built for the full list.
     */
    public MenuPrefixAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity is fully initialised before the layout is
        // attached.
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call, because lookups before the content view exists
        // return null and the later listener setup would throw.
        setContentView(R.layout.activity_prefix);
        // If an id is absent from activity_prefix, the cast still succeeds on null, and the
        // failure only appears at the first use of that field.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        searchInput = (TextView) findViewById(R.id.editText);
        backButton = (ImageView) findViewById(R.id.imageView2);
        // Applies a font asset to the title view and, on the next line, a different one to the
        // search field; both paths are relative names handed to CommonUtils.applyFont.
        CommonUtils.applyFont(PrefixActivity.this, findViewById(R.id.textView15), "fonts/dinnextltpromedium.ttf");
        CommonUtils.applyFont(PrefixActivity.this, findViewById(R.id.editText), "fonts/dokuregular.ttf");
        // An anonymous listener is used, so it holds a reference to this activity for as long as
        // the image view keeps it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whatever activity started it in the back
                // stack; no result is set before finishing.
                finish();
            }
        });

        // Master list in insertion order; it is never modified after the adds below, so every
        // search filters against the same full set.
        final List<MenuPrefix> menuPrefixes = new ArrayList<>();
        // Scratch list for search results: cleared in beforeTextChanged, refilled in
        // onTextChanged, and then passed to the new adapter, which therefore shares this same
        // instance.
        final List<MenuPrefix> qlist = new ArrayList<>();

        // No sorting is applied anywhere, so display order is exactly the order of these adds, and
        // filtering preserves it; this is why Timor Leste appears ahead of the A entries.
        menuPrefixes.add(new MenuPrefix(R.drawable.timorleste, "Timor Leste", "+670"));
        menuPrefixes.add(new MenuPrefix(R.drawable.afghanistan, "Afghanistan", "+93"));
        menuPrefixes.add(new MenuPrefix(R.drawable.albania, "Albania", "+355"));
        menuPrefixes.add(new MenuPrefix(R.drawable.algeria, "Algeria", "+213"));
        // Prefixes are plain strings and may repeat: "+1" is also used by Canada and United States
        // below, and each becomes its own row.
        menuPrefixes.add(new MenuPrefix(R.drawable.americansamoa, "American Samoa", "+1"));
        menuPrefixes.add(new MenuPrefix(R.drawable.andorra, "Andora", "+376"));
        menuPrefixes.add(new MenuPrefix(R.drawable.angola, "Angola", "+244"));
        // Some codes carry area digits after the country code, such as "+1264"; nothing in this
        // class parses or validates them, so the text is stored exactly as written.
        menuPrefixes.add(new MenuPrefix(R.drawable.anguilla, "Anguilla", "+1264"));
        menuPrefixes.add(new MenuPrefix(R.drawable.antiguabarbuda, "Antigua & Barbuda", "+1268"));
        menuPrefixes.add(new MenuPrefix(R.drawable.argentina, "Argentina", "+54"));
        menuPrefixes.add(new MenuPrefix(R.drawable.armenia, "Armenia", "+374"));
        menuPrefixes.add(new MenuPrefix(R.drawable.aruba, "Aruba", "+297"));
        menuPrefixes.add(new MenuPrefix(R.drawable.australia, "Australia", "+61"));
        menuPrefixes.add(new MenuPrefix(R.drawable.austria, "Austria", "+43"));
        menuPrefixes.add(new MenuPrefix(R.drawable.azerbaijan, "Azerbaijan", "+994"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bahamas, "Bahamas", "+1242"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bahrain, "Bahrain", "+973"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bangladesh, "Bangladesh", "+880"));
        menuPrefixes.add(new MenuPrefix(R.drawable.barbados, "Barbados", "+1246"));
        menuPrefixes.add(new MenuPrefix(R.drawable.belarus, "Belarus", "+375"));
        menuPrefixes.add(new MenuPrefix(R.drawable.belgium, "Belgium", "+32"));
        menuPrefixes.add(new MenuPrefix(R.drawable.belize, "Belize", "+501"));
        menuPrefixes.add(new MenuPrefix(R.drawable.benin, "Benin", "+229"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bermuda, "Bermuda", "+1441"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bhutan, "Bhutan", "+975"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bolivia, "Bolivia", "+591"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bosniaherzegovina, "Bosnia Herzegovina", "+387"));
        menuPrefixes.add(new MenuPrefix(R.drawable.botswana, "Botswana", "+267"));
        menuPrefixes.add(new MenuPrefix(R.drawable.brazil, "Brazil", "+55"));
        menuPrefixes.add(new MenuPrefix(R.drawable.britishindianoceanterritory, "British Indian Ocean Territory", "+246"));
        menuPrefixes.add(new MenuPrefix(R.drawable.brunei, "Brunei", "+673"));
        menuPrefixes.add(new MenuPrefix(R.drawable.bulgaria, "Bulgaria", "+359"));
        menuPrefixes.add(new MenuPrefix(R.drawable.burkinafaso, "Burkina Faso", "+226"));
        menuPrefixes.add(new MenuPrefix(R.drawable.burundi, "Burundi", "+257"));
        menuPrefixes.add(new MenuPrefix(R.drawable.cambodja, "Cambodia", "+855"));
        menuPrefixes.add(new MenuPrefix(R.drawable.cameroon, "Cameroon", "+237"));
        menuPrefixes.add(new MenuPrefix(R.drawable.canada, "Canada", "+1"));
        menuPrefixes.add(new MenuPrefix(R.drawable.capeverde, "Cape Verde", "+238"));
        menuPrefixes.add(new MenuPrefix(R.drawable.caymanislands, "Cayman Islands", "+1345"));
        menuPrefixes.add(new MenuPrefix(R.drawable.centralafricanrepublic, "Central Africa Republic", "+236"));
        menuPrefixes.add(new MenuPrefix(R.drawable.chad, "Chad", "+235"));
        menuPrefixes.add(new MenuPrefix(R.drawable.chile, "Chile", "+56"));
        menuPrefixes.add(new MenuPrefix(R.drawable.china, "China", "+86"));
        menuPrefixes.add(new MenuPrefix(R.drawable.christmas, "Christmas Island", "+61"));
        menuPrefixes.add(new MenuPrefix(R.drawable.colombia, "Colombia", "+57"));
        menuPrefixes.add(new MenuPrefix(R.drawable.comoros, "Comoros", "+269"));
        menuPrefixes.add(new MenuPrefix(R.drawable.cookislands, "Cook Island", "+682"));
        menuPrefixes.add(new MenuPrefix(R.drawable.costarica, "Costa Rica", "+506"));
        menuPrefixes.add(new MenuPrefix(R.drawable.croatia, "Croatia", "+385"));
        menuPrefixes.add(new MenuPrefix(R.drawable.cuba, "Cuba", "+53"));
        menuPrefixes.add(new MenuPrefix(R.drawable.curacao, "Curacao", "+599"));
        menuPrefixes.add(new MenuPrefix(R.drawable.cyprus, "Cyprus", "+357"));
        menuPrefixes.add(new MenuPrefix(R.drawable.czechrepublic, "Czech Republic", "+420"));
        menuPrefixes.add(new MenuPrefix(R.drawable.denmark, "Denmark", "+45"));
        menuPrefixes.add(new MenuPrefix(R.drawable.djibouti, "Djibouti", "+253"));
        menuPrefixes.add(new MenuPrefix(R.drawable.dominica, "Dominica", "+1767"));
        menuPrefixes.add(new MenuPrefix(R.drawable.dominicanrepublic, "Dominica Republic", "+1809"));
        menuPrefixes.add(new MenuPrefix(R.drawable.ecuador, "Ecuador", "+593"));
        menuPrefixes.add(new MenuPrefix(R.drawable.egypt, "Egypt", "+20"));
        menuPrefixes.add(new MenuPrefix(R.drawable.elsalvador, "El Savador", "+503"));
        // England, Scotland and United Kingdom all carry "+44"; entries are distinguished only by
        // their position and name, not by prefix.
        menuPrefixes.add(new MenuPrefix(R.drawable.england, "England", "+44"));
        menuPrefixes.add(new MenuPrefix(R.drawable.equatorialguinea, "Equatorial Guinea", "+240"));
        menuPrefixes.add(new MenuPrefix(R.drawable.eritrea, "Eritrea", "+291"));
        menuPrefixes.add(new MenuPrefix(R.drawable.estonia, "Estonia", "+372"));
        menuPrefixes.add(new MenuPrefix(R.drawable.ethiopia, "Ethiopia", "+251"));
        menuPrefixes.add(new MenuPrefix(R.drawable.falkland, "Falkland Islands", "+500"));
        menuPrefixes.add(new MenuPrefix(R.drawable.faroes, "Faroe Islands", "+298"));
        menuPrefixes.add(new MenuPrefix(R.drawable.fiji, "Fiji", "+679"));
        menuPrefixes.add(new MenuPrefix(R.drawable.finland, "Finland", "+358"));
        menuPrefixes.add(new MenuPrefix(R.drawable.france, "France", "+33"));
        menuPrefixes.add(new MenuPrefix(R.drawable.gabon, "Gabon", "+241"));
        menuPrefixes.add(new MenuPrefix(R.drawable.gambia, "Gambia", "+220"));
        menuPrefixes.add(new MenuPrefix(R.drawable.georgia, "Georgia", "+995"));
        menuPrefixes.add(new MenuPrefix(R.drawable.germany, "Germany", "+49"));
        menuPrefixes.add(new MenuPrefix(R.drawable.ghana, "Ghana", "+233"));
        menuPrefixes.add(new MenuPrefix(R.drawable.gibraltar, "Gibraltar", "+350"));
        menuPrefixes.add(new MenuPrefix(R.drawable.greece, "Greece", "+30"));
        menuPrefixes.add(new MenuPrefix(R.drawable.greenland, "Greenland", "+299"));
        menuPrefixes.add(new MenuPrefix(R.drawable.grenada, "Grenada", "+1473"));
        menuPrefixes.add(new MenuPrefix(R.drawable.guam, "Guam", "+1671"));
        menuPrefixes.add(new MenuPrefix(R.drawable.guatemala, "Guatemala", "+502"));
        // Guernsey and Jersey use six-digit strings; prefix length varies freely because it is
        // never measured or split.
        menuPrefixes.add(new MenuPrefix(R.drawable.guernsey, "Guernsey", "+441481"));
        menuPrefixes.add(new MenuPrefix(R.drawable.guineabissau, "Guinea Bissau", "+245"));
        menuPrefixes.add(new MenuPrefix(R.drawable.guyana, "Guyana", "+592"));
        menuPrefixes.add(new MenuPrefix(R.drawable.haiti, "Haiti", "+509"));
        menuPrefixes.add(new MenuPrefix(R.drawable.honduras, "Honduras", "+504"));
        menuPrefixes.add(new MenuPrefix(R.drawable.hongkong, "Hongkong", "+852"));
        menuPrefixes.add(new MenuPrefix(R.drawable.hungary, "Hungary", "+36"));
        menuPrefixes.add(new MenuPrefix(R.drawable.iceland, "Iceland", "+354"));
        menuPrefixes.add(new MenuPrefix(R.drawable.india, "India", "+91"));
        menuPrefixes.add(new MenuPrefix(R.drawable.indonesia, "Indonesia", "+62"));
        menuPrefixes.add(new MenuPrefix(R.drawable.iran, "Iran", "+98"));
        menuPrefixes.add(new MenuPrefix(R.drawable.iraq, "Iraq", "+964"));
        menuPrefixes.add(new MenuPrefix(R.drawable.ireland, "Ireland", "+353"));
        menuPrefixes.add(new MenuPrefix(R.drawable.israel, "Israel", "+972"));
        menuPrefixes.add(new MenuPrefix(R.drawable.italy, "Italy", "+39"));
        menuPrefixes.add(new MenuPrefix(R.drawable.jamaica, "Jamaica", "+1876"));
        menuPrefixes.add(new MenuPrefix(R.drawable.japan, "Japan", "+81"));
        menuPrefixes.add(new MenuPrefix(R.drawable.jersey, "Jersey", "+441534"));
        menuPrefixes.add(new MenuPrefix(R.drawable.jordan, "Jordan", "+962"));
        // Kazakhstan and Russia share "+7", so a caller that maps back from prefix to country
        // cannot tell them apart from this list alone.
        menuPrefixes.add(new MenuPrefix(R.drawable.kazakhstan, "Kazakhstan", "+7"));
        menuPrefixes.add(new MenuPrefix(R.drawable.kenya, "Kenya", "+254"));
        menuPrefixes.add(new MenuPrefix(R.drawable.kiribati, "Kiribati", "+686"));
        menuPrefixes.add(new MenuPrefix(R.drawable.kosovo, "Kosovo", "+383"));
        menuPrefixes.add(new MenuPrefix(R.drawable.kuwait, "Kuwait", "+965"));
        menuPrefixes.add(new MenuPrefix(R.drawable.kyrgyzstan, "Kyrgyzstan", "+996"));
        menuPrefixes.add(new MenuPrefix(R.drawable.laos, "Laos", "+856"));
        menuPrefixes.add(new MenuPrefix(R.drawable.latvia, "Latvia", "+371"));
        menuPrefixes.add(new MenuPrefix(R.drawable.lebanon, "Lebanon", "+961"));
        menuPrefixes.add(new MenuPrefix(R.drawable.lesotho, "Lesotho", "+266"));
        menuPrefixes.add(new MenuPrefix(R.drawable.liberia, "Liberia", "+231"));
        menuPrefixes.add(new MenuPrefix(R.drawable.libya, "Libya", "+218"));
        menuPrefixes.add(new MenuPrefix(R.drawable.liechtenstein, "Liechtenstein", "+423"));
        menuPrefixes.add(new MenuPrefix(R.drawable.lithuania, "Lithuania", "+370"));
        menuPrefixes.add(new MenuPrefix(R.drawable.luxembourg, "Luxembourg", "+352"));
        menuPrefixes.add(new MenuPrefix(R.drawable.macao, "Macau", "+853"));
        menuPrefixes.add(new MenuPrefix(R.drawable.macedonia, "Macedonia", "+389"));
        menuPrefixes.add(new MenuPrefix(R.drawable.madagascar, "Madagascar", "+261"));
        menuPrefixes.add(new MenuPrefix(R.drawable.malawi, "Malawi", "+265"));
        menuPrefixes.add(new MenuPrefix(R.drawable.malaysia, "Malaysia", "+60"));
        menuPrefixes.add(new MenuPrefix(R.drawable.maldives, "Maldives", "+960"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mali, "Mali", "+223"));
        menuPrefixes.add(new MenuPrefix(R.drawable.malta, "Malta", "+356"));
        menuPrefixes.add(new MenuPrefix(R.drawable.marshallislands, "Marshall Islands", "+692"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mauritania, "Mauritania", "+222"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mauritius, "Mauritius", "+230"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mayotte, "Mayotte", "+262"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mexico, "Mexico", "+52"));
        menuPrefixes.add(new MenuPrefix(R.drawable.micronesia, "Micronesia", "+691"));
        menuPrefixes.add(new MenuPrefix(R.drawable.moldova, "Moldova", "+373"));
        menuPrefixes.add(new MenuPrefix(R.drawable.monaco, "Monaco", "+377"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mongolia, "Mongolia", "+976"));
        menuPrefixes.add(new MenuPrefix(R.drawable.montenegro, "Montenegro", "+382"));
        menuPrefixes.add(new MenuPrefix(R.drawable.montserrat, "Montserrat", "+1664"));
        menuPrefixes.add(new MenuPrefix(R.drawable.morocco, "Morocco", "+212"));
        menuPrefixes.add(new MenuPrefix(R.drawable.mozambique, "Mozambique", "+258"));
        menuPrefixes.add(new MenuPrefix(R.drawable.myanmar, "Myanmar", "+95"));
        menuPrefixes.add(new MenuPrefix(R.drawable.namibia, "Namibia", "+264"));
        menuPrefixes.add(new MenuPrefix(R.drawable.nauru, "Nauru", "+674"));
        menuPrefixes.add(new MenuPrefix(R.drawable.nepal, "Nepal", "+977"));
        // "+599" is also used by Curacao; duplicates are kept deliberately as separate rows,
        // because the list is never de-duplicated.
        menuPrefixes.add(new MenuPrefix(R.drawable.netherlandsantilles, "Netherlands antilles", "+599"));
        menuPrefixes.add(new MenuPrefix(R.drawable.newcaledonia, "New Caledonia", "+687"));
        menuPrefixes.add(new MenuPrefix(R.drawable.niger, "Niger", "+227"));
        menuPrefixes.add(new MenuPrefix(R.drawable.nigeria, "Nigeria", "+234"));
        menuPrefixes.add(new MenuPrefix(R.drawable.niue, "Niue", "+683"));
        menuPrefixes.add(new MenuPrefix(R.drawable.northkorea, "North Korea", "+850"));
        menuPrefixes.add(new MenuPrefix(R.drawable.norway, "Norway", "+47"));
        menuPrefixes.add(new MenuPrefix(R.drawable.oman, "Oman", "+968"));
        menuPrefixes.add(new MenuPrefix(R.drawable.pakistan, "Pakistan", "+92"));
        menuPrefixes.add(new MenuPrefix(R.drawable.palau, "Palau", "+680"));
        menuPrefixes.add(new MenuPrefix(R.drawable.palestine, "Palestine", "+970"));
        menuPrefixes.add(new MenuPrefix(R.drawable.panama, "Panama", "+507"));
        menuPrefixes.add(new MenuPrefix(R.drawable.papuanewguinea, "Papua New Guinea", "+675"));
        menuPrefixes.add(new MenuPrefix(R.drawable.paraguay, "Paraguay", "+595"));
        menuPrefixes.add(new MenuPrefix(R.drawable.peru, "Peru", "+51"));
        menuPrefixes.add(new MenuPrefix(R.drawable.philippines, "Philippines", "+63"));
        menuPrefixes.add(new MenuPrefix(R.drawable.pitcairn, "Pitcairn", "+64"));
        menuPrefixes.add(new MenuPrefix(R.drawable.poland, "Poland", "+48"));
        menuPrefixes.add(new MenuPrefix(R.drawable.portugal, "Portugal", "+351"));
        menuPrefixes.add(new MenuPrefix(R.drawable.puertorico, "Puerto Rico", "+1787"));
        menuPrefixes.add(new MenuPrefix(R.drawable.qatar, "Qatar", "+974"));
        menuPrefixes.add(new MenuPrefix(R.drawable.reunion, "Reunion", "+262"));
        menuPrefixes.add(new MenuPrefix(R.drawable.romania, "Romania", "+40"));
        menuPrefixes.add(new MenuPrefix(R.drawable.russian, "Russia", "+7"));
        menuPrefixes.add(new MenuPrefix(R.drawable.rwanda, "Rwanda", "+250"));
        menuPrefixes.add(new MenuPrefix(R.drawable.saintbarthelemy, "Saint Barthelemy", "+590"));
        menuPrefixes.add(new MenuPrefix(R.drawable.sainthelena, "Saint Helena", "+290"));
        menuPrefixes.add(new MenuPrefix(R.drawable.saintlucia, "Saint Lucia", "+1758"));
        menuPrefixes.add(new MenuPrefix(R.drawable.saintmartin, "Saint Martin", "+590"));
        menuPrefixes.add(new MenuPrefix(R.drawable.saintpierreandmiquelon, "Saint Pierre and Miquelon", "+508"));
        menuPrefixes.add(new MenuPrefix(R.drawable.samoa, "Samoa", "+685"));
        menuPrefixes.add(new MenuPrefix(R.drawable.sanmarino, "San Marino", "+378"));
        menuPrefixes.add(new MenuPrefix(R.drawable.saotomeandprincipe, "Sao Tome and Principe", "+239"));
        menuPrefixes.add(new MenuPrefix(R.drawable.saudiarabia, "Saudi Arabia", "+966"));
        menuPrefixes.add(new MenuPrefix(R.drawable.scotland, "Scotland", "+44"));
        menuPrefixes.add(new MenuPrefix(R.drawable.senegal, "Senegal", "+221"));
        menuPrefixes.add(new MenuPrefix(R.drawable.serbia, "Serbia", "+381"));
        menuPrefixes.add(new MenuPrefix(R.drawable.seychelles, "Seychelles", "+248"));
        menuPrefixes.add(new MenuPrefix(R.drawable.sierraleone, "Sierra Leone", "+232"));
        menuPrefixes.add(new MenuPrefix(R.drawable.singapore, "Singapore", "+65"));
        menuPrefixes.add(new MenuPrefix(R.drawable.sintmaarten, "Sint Maarten", "+1721"));
        menuPrefixes.add(new MenuPrefix(R.drawable.slovakia, "Slovakia", "+421"));
        menuPrefixes.add(new MenuPrefix(R.drawable.slovenia, "Slovenia", "+386"));
        menuPrefixes.add(new MenuPrefix(R.drawable.solomonislands, "Solomon Islands", "+677"));
        menuPrefixes.add(new MenuPrefix(R.drawable.somalia, "Somalia", "+252"));
        menuPrefixes.add(new MenuPrefix(R.drawable.southafrica, "South Africa", "+27"));
        menuPrefixes.add(new MenuPrefix(R.drawable.southkorea, "South Korea", "+82"));
        menuPrefixes.add(new MenuPrefix(R.drawable.southernsudan, "South Sudan", "+211"));
        menuPrefixes.add(new MenuPrefix(R.drawable.spain, "Spain", "+34"));
        menuPrefixes.add(new MenuPrefix(R.drawable.srilanka, "Sri Lanka", "+94"));
        menuPrefixes.add(new MenuPrefix(R.drawable.sudan, "Sudan", "+249"));
        menuPrefixes.add(new MenuPrefix(R.drawable.suriname, "Suriname", "+597"));
        menuPrefixes.add(new MenuPrefix(R.drawable.swaziland, "Swaziland", "+268"));
        menuPrefixes.add(new MenuPrefix(R.drawable.sweden, "Sweden", "+46"));
        menuPrefixes.add(new MenuPrefix(R.drawable.switzerland, "Switzerland", "+41"));
        menuPrefixes.add(new MenuPrefix(R.drawable.syria, "Syria", "+963"));
        menuPrefixes.add(new MenuPrefix(R.drawable.taiwan, "Taiwan", "+886"));
        menuPrefixes.add(new MenuPrefix(R.drawable.tajikistan, "Tajikistan", "+992"));
        menuPrefixes.add(new MenuPrefix(R.drawable.tanzania, "Tanzania", "+255"));
        menuPrefixes.add(new MenuPrefix(R.drawable.thailand, "Thailand", "+66"));
        menuPrefixes.add(new MenuPrefix(R.drawable.togo, "Togo", "+228"));
        menuPrefixes.add(new MenuPrefix(R.drawable.tokelau, "Tokelau", "+690"));
        menuPrefixes.add(new MenuPrefix(R.drawable.tonga, "Tonga", "+676"));
        menuPrefixes.add(new MenuPrefix(R.drawable.trinidadtobago, "Trinidad and Tobago", "+1868"));
        menuPrefixes.add(new MenuPrefix(R.drawable.tunisia, "Tunisia", "+216"));
        menuPrefixes.add(new MenuPrefix(R.drawable.turkey, "Turkey", "+90"));
        menuPrefixes.add(new MenuPrefix(R.drawable.turkmenistan, "Turkmenistan", "+993"));
        menuPrefixes.add(new MenuPrefix(R.drawable.uganda, "Uganda", "+256"));
        menuPrefixes.add(new MenuPrefix(R.drawable.ukraine, "Ukraine", "+380"));
        menuPrefixes.add(new MenuPrefix(R.drawable.unitedarabemirates, "United Arab Emirates", "+971"));
        menuPrefixes.add(new MenuPrefix(R.drawable.unitedkingdom, "United Kingdom", "+44"));
        menuPrefixes.add(new MenuPrefix(R.drawable.unitedstatesofamerica, "United States", "+1"));
        menuPrefixes.add(new MenuPrefix(R.drawable.uruguay, "Uruguay", "+598"));
        menuPrefixes.add(new MenuPrefix(R.drawable.uzbekistan, "Uzbekistan", "+998"));
        menuPrefixes.add(new MenuPrefix(R.drawable.vanutau, "Vanuatu", "+678"));
        menuPrefixes.add(new MenuPrefix(R.drawable.vatican, "Vatican", "+379"));
        menuPrefixes.add(new MenuPrefix(R.drawable.venezuela, "Venezuela", "+58"));
        menuPrefixes.add(new MenuPrefix(R.drawable.vietnam, "Vietnam", "+84"));
        menuPrefixes.add(new MenuPrefix(R.drawable.wallisandfutuna, "Wallis and Futuna", "+681"));
        menuPrefixes.add(new MenuPrefix(R.drawable.westernsahara, "Western Sahara", "+212"));
        menuPrefixes.add(new MenuPrefix(R.drawable.yemen, "Yemen", "+967"));
        menuPrefixes.add(new MenuPrefix(R.drawable.zambia, "Zambia", "+260"));
        // Last entry; adding a country means one more add here, and it will appear at this
        // position both in the full list and in any matching search result.
        menuPrefixes.add(new MenuPrefix(R.drawable.zimbabwe, "Zimbabwe", "+263"));

        // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager with
        // only a context gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The initial adapter wraps the full master list; it also receives the RecyclerView and
        // this activity.
        adapter = new MenuPrefixAdapter(recyclerView, PrefixActivity.this, menuPrefixes);
        // Installs the full list before the watcher is attached, so the screen starts showing
        // every country with an empty search field.
        recyclerView.setAdapter(adapter);

        // Filters the country list by name as the user types
        searchInput.addTextChangedListener(new TextWatcher() {
            // Called once per edit, before onTextChanged, which is what keeps results from piling
            // up across keystrokes.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing here empties the list the currently installed adapter still refers to,
                // but onTextChanged replaces that adapter straight away within the same edit.
                qlist.clear();
            }

            // charSequence is the whole current text of the field, not just the inserted part, so
            // each pass filters from scratch; the three int arguments are unused.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Scans the full master list rather than the previous results, so deleting
                // characters widens the match correctly instead of staying narrowed.
                for (int index = 0; index < menuPrefixes.size(); index++){
                    // Case-insensitive substring match on the name only, never the prefix, so
                    // typing "44" or "+7" matches nothing. For example, "GER" lowercases to "ger"
                    // and keeps Algeria, Germany, Niger and Nigeria in that order. An empty query
                    // is contained in every name, so clearing the field restores all entries in
                    // their original order.
                    if (menuPrefixes.get(index).countryName.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        // Adds the same MenuPrefix objects rather than copies, so the filtered
                        // rows are the very entries held in the master list.
                        qlist.add(menuPrefixes.get(index));
                    }
                }

                // A new adapter is built on every keystroke instead of notifying the old one. The
                // field is overwritten, and the full-list adapter from onCreate is no longer
                // referenced once the first edit happens.
                adapter = new MenuPrefixAdapter(recyclerView, PrefixActivity.this, qlist);
                // Swapping the adapter makes the RecyclerView rebind from the new data set, which
                // is how the filtered rows appear.
                recyclerView.setAdapter(adapter);
            }

            // Left empty because all filtering and the adapter swap finish in onTextChanged;
            // nothing depends on the final Editable.
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs once, on the full-list adapter, after the watcher is registered; adding a
        // TextWatcher does not fire it, so adapter is still the onCreate instance here. The
        // adapters created while searching never get this call in the code shown here.
        adapter.refresh();
    }
}
