/*
 * Fragment that shows agent locations for one city. It parses a built-in JSON table of cities,
 * where each city maps location names to a header image name and a list of HTML steps. It picks a
 * city by the "bank" argument's index, takes that city's first location, and fills a table with
 * numbered step rows. The last step processed doubles as the link the map button opens with
 * ACTION_VIEW. onActivityCreated reads rootView, so onCreateView must have run first. Any
 * exception during setup is swallowed, leaving the screen as far as it got.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raltetix.android.R;
import com.raltetix.android.model.SubMenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OtherTopUpFragment extends Fragment {

    public Bundle arguments;
    /**
     * Text of the last step handled by the row loop. It stays null until a step gets that far, and
     * the map button parses it as a URI.
     */
    public String currentStep;
    public String title;
    /**
     * Position of the chosen city in cityMap's iteration order. It is read from the "bank"
     * argument and stays 0 when there are no arguments.
     */
    public int bankIndex;
    public View rootView;
    public Map<String, Object> cityMap;
    /**
     * Keys of cityMap in iteration order; bankIndex indexes into this list.
     */
    public List<String> cityNames;
    public List<String> locationNames = new ArrayList<String>();
    /**
     * Location configs of the chosen city, matched by position with locationNames.
     */
    public List<Object> locationValues = new ArrayList<Object>();
    public List<Object> locationItems;
    public Map<String, Object> locationDetails;
    /**
     * Config map of the location shown, expected to hold "image_header" and "html_step".
     */
    public Object selectedLocation;
    public Button mapButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated finds every child view through it.
        rootView = inflater.inflate(R.layout.show_other_top_up, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            SessionManager sessionManager = new SessionManager(getActivity());
            // Read once here and captured for the step loop; an unset key yields an empty string.
            final String dokuId = sessionManager.getPreferences().getString("dokuid", "");
            mapButton = (Button) rootView.findViewById(R.id.btn_cari_atm2);
            mapButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // currentStep holds the last step added to the table; if none was added it is
                    // null and the click does nothing.
                    if (currentStep != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(currentStep));
                        startActivity(intent);
                    }
                }
            });
            // Each top-level key is a city, and its value maps a location name to an object with
            // an "image_header" drawable name and an "html_step" array. Every city here has one
            // location with one step, a map link, so that link becomes currentStep.
            String jsonLocation = "{\n" +
                    "   \"Timor Plaza\":{\n" +
                    "      \"Timor Plaza 2nd Floor, Dili\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_atmtransfer\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/HBPoe\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "     \"Colmera\":{\n" +
                    "      \"Rua Nicolau Lobato No. 19/Colmera, Dili\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/uNur7\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "      \"Maliana\":{\n" +
                    "      \"Holsa, Maliana\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"https://goo.gl/FJbXwV\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "     \"Viqueque\":{\n" +
                    "      \"Bairo Beloi\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"https://goo.gl/Z5o3aD\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "     \"Same\":{\n" +
                    "      \"Sub district Same, District Manufahi\":{\n" +
                    "        \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/tVNaL\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Ermera\":{\n" +
                    "      \"Rua Bugasa, Talimoro Gleno Ermera\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/Orgbq\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Baucau\":{\n" +
                    "      \"Tirilolo, Uma 5 Baucau, Front of Hospital Referal Baucau\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/QiBgD\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Manatuto\":{\n" +
                    "      \"Mantrate Sau, Manatuto\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/4c6cA\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Ainaro\":{\n" +
                    "      \"Ainaro vila, Bairo Base camp\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/xxhKU\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Oecusse\":{\n" +
                    "      \"Pantai Makassar Oecussi\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/PsuDo\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Suai\":{\n" +
                    "      \"Debos, Suai- Timor-Leste.Sub district Suai District Covalima\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/eGyGr\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Aileu\":{\n" +
                    "      \"Aileu\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/3k1XG\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Liquica\":{\n" +
                    "      \"Rua Dr. COFI ANAN Bairo Mutiara DATO LIQUICA\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/yHryg\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Los Palos\":{\n" +
                    "      \"Los Palos\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"http://goo.gl/maps/S9hOz\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   },\n" +
                    "   \"Maubisse\":{\n" +
                    "      \"Rua de Restaurante Sara Aldeia Maubisse Villa\":{\n" +
                    "         \"image_header\":\"topup_img_sumberdana_inetbanking\",\n" +
                    "         \"html_step\":[\n" +
                    "            \"https://goo.gl/w8y229\"\n" +
                    "         ]\n" +
                    "      }\n" +
                    "   }\n" +
                    "}";

            // A null result stops setup before the arguments are read, leaving the bank label and
            // button text as inflated.
            cityMap = CommonUtils.parseJsonMap(jsonLocation);
            if (cityMap == null) return;

            arguments = getArguments();
            if (arguments != null) {
                bankIndex = arguments.getInt("bank");
                title = arguments.getString("title");
                TextView txtBank = (TextView) rootView.findViewById(R.id.txt_bank_name);
                // If "title" is missing, string concatenation prints "null" in this label and in
                // the button text.
                txtBank.setText("Agente" + " - " + title);
                mapButton.setText("Mapa Agente " + title);
            }

            cityNames = new ArrayList<String>();
            SubMenuAdapter mMenuAdapter = new SubMenuAdapter(getActivity());
            // Builds a menu item per city. The icon name is "topup_" plus the lowercased key with
            // spaces turned to underscores, so a key "Ab Cd" looks up drawable/topup_ab_cd;
            // getIdentifier gives 0 when no such drawable exists.
            for (Map.Entry<String, Object> entry : cityMap.entrySet()) {
                try {
                    // The name is added before the icon lookup, so a lookup failure caught below
                    // does not drop it and shift the positions that bankIndex relies on.
                    cityNames.add(entry.getKey());
                    int icon = getActivity().getResources()
                            .getIdentifier(
                                    "drawable/topup_" + entry.getKey().toLowerCase().replace(" ", "_"),
                                    null, getActivity().getPackageName());
                    SubMenuItem item = new SubMenuItem(icon, entry.getKey());
                    mMenuAdapter.add(item);
                } catch (Exception e) {
                }
            }

            // A bankIndex past the last city throws IndexOutOfBoundsException here, and the outer
            // catch ends setup with no steps shown.
            locationDetails = (Map<String, Object>) cityMap.get(cityNames.get(bankIndex));
            for (Map.Entry<String, Object> entry : locationDetails.entrySet()) {
                try {
                    locationNames.add(entry.getKey());
                    locationValues.add(entry.getValue());
                } catch (Exception e) {
                }
            }
            locationItems = locationValues;
            // 0 % size is 0 for any non-empty list, so the first location is shown. A city with no
            // locations throws ArithmeticException, which the outer catch absorbs.
            selectedLocation = locationItems.get(0 % locationItems.size());

            final TableLayout tl = (TableLayout) rootView.findViewById(R.id.table_layout);
            final LayoutInflater vi = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            tl.setOrientation(TableLayout.VERTICAL);
            Map<String, Object> selectedConfig = (Map<String, Object>) selectedLocation;

            // Index 2 gets a fixed mobile-banking header image; every other index resolves the
            // location's "image_header" name as a drawable.
            if (bankIndex == 2) {
                ImageView imageView1 = (ImageView) rootView.findViewById(R.id.imageView1);
                imageView1.setImageResource(R.drawable.topup_img_sumberdana_mobilebanking);
            } else {
                ImageView imageView1 = (ImageView) rootView.findViewById(R.id.imageView1);
                imageView1.setImageResource(getActivity().getResources()
                        .getIdentifier("drawable/" + selectedConfig.get("image_header"), null,
                                getActivity().getPackageName()));
            }

            // The cast needs the parser to produce an ArrayList for the steps; any other type
            // throws and the outer catch ends setup.
            ArrayList<String> htmlStep = (ArrayList<String>) selectedConfig.get("html_step");
            // Numbers rows starting at 1, advancing only when a number is actually printed.
            int iter = 1;
            for (final String step : htmlStep) {
                // A failure while inflating or filling one row is logged, and the loop moves on to
                // the next step.
                try {
                    TableRow trow = (TableRow) vi.inflate(R.layout.topup_step, null);
                    // Each "#DOKUID#" token in the step is replaced by the stored "dokuid"
                    // preference.
                    String mStep = step.replace("#DOKUID#", dokuId);

                    try {
                        // For index 4, a step beginning with a letter from a to h and a dot is a
                        // sub-step: it gets a blank number and does not advance iter. For example,
                        // steps "Open", "a. x", "b. y", "Pay" are numbered 1., blank, blank, 2. A
                        // step shorter than two characters throws in substring, and the inner
                        // catch skips its row.
                        if (bankIndex == 4) {
                            String subStr = mStep.substring(0, 2);
                            if (subStr.equals("a.") || subStr.equals("b.") || subStr.equals("c.") || subStr.equals("d.") || subStr.equals("e.") || subStr.equals("f.") || subStr.equals("g.") || subStr.equals("h.")) {
                                TextView rowNo = (TextView) trow.findViewById(R.id.row_no);
                                rowNo.setText("");
                            } else {
                                TextView rowNo = (TextView) trow.findViewById(R.id.row_no);
                                rowNo.setText(String.valueOf(iter) + ".");
                                iter++;
                            }
                        } else {
                            TextView rowNo = (TextView) trow.findViewById(R.id.row_no);
                            rowNo.setText(String.valueOf(iter) + ".");
                            iter++;
                        }

                        TextView rowDesc = (TextView) trow.findViewById(R.id.row_desc);
                        // Html.fromHtml renders any markup in the step text.
                        rowDesc.setText(Html.fromHtml(mStep + ""));
                        // Overwritten for each row, so after the loop it holds the last step
                        // processed, which the map button opens.
                        currentStep = mStep;
                        tl.addView(trow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
        }
    }
}
