/*
 * Shows a map and a list of nearby places for one store or ATM key, taken from the "deptstore"
 * intent extra, and offers a dialog of top-up steps for that key. onCreate sets up the toolbar and
 * buttons and asks for the map. onMapReady either connects a fused-location client or requests
 * permission, and onConnected then subscribes to updates. The first fix in onLocationChanged calls
 * searchNearbyPlaces, which runs PlacesSearchTask (HTTP fetch) chained into MerchantParseTask
 * (parse, markers, list rows). The current coordinates live in static fields shared by the search
 * and the distance step, and the list rows live in parallel lists filled by the parse task.
 */
package com.raltetix.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raltetix.android.R;
import com.raltetix.android.model.MerchantPositionModel;
import com.raltetix.android.model.SubMenuItem;
import com.raltetix.android.model.VectorMerchantPositionModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.CommonUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import unnamed.MerchantListAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import unnamed.PlaceJsonParser;
import unnamed.PlacesHttpClient;
import unnamed.SessionManager;
import unnamed.SubMenuAdapter;

/**
 * Activity that is also the target of its own map, location and client callbacks; every listener
 * registered below is this instance, so all callbacks arrive on it.
 */
@SuppressLint("NewApi")
public class NearbyAlfamartAct extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener,LocationListener, GoogleApiClient.ConnectionCallbacks,
GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Built in onConnected; onResume also reads it as the sign that the client has connected at
	 * least once before re-subscribing.
	 */
	public LocationRequest locationRequest;

	/**
	 * Taken once from the shared singleton when the activity object is created; the parse task
	 * clears it before new positions are stored.
	 */
	public ArrayList<MerchantPositionModel> merchantPositionListArr = VectorMerchantPositionModel.getInstance().getMerchantPositionListModel();

	/**
	 * Row data for the list, filled in parallel by MerchantParseTask: entry i of each of these
	 * lists describes the same place, and the arrays given to the adapter and to the row click
	 * handler rely on that alignment.
	 */
	public ArrayList<String> listmerchantname = new ArrayList<String>();
	public ArrayList<String> listcategoryname = new ArrayList<String>();
	public ArrayList<Integer> listiconname = new ArrayList<Integer>();
	public ArrayList<String> listdistancename = new ArrayList<String>();
	public ArrayList<Integer> listonlineiconname = new ArrayList<Integer>();
	public ArrayList<String> listmerchantlatitude = new ArrayList<String>();
	public ArrayList<String> listmerchantlongitude = new ArrayList<String>();
	/**
	 * Set to this in onCreate and used as the Context for permission checks, dialogs and the
	 * client builder, so none of those may run before onCreate.
	 */
	public NearbyAlfamartAct activity;
	/**
	 * Null until onMapReady; onLocationChanged skips the marker, the camera and the search while
	 * it is still null.
	 */
	public GoogleMap googleMap;

	public LocationManager locationManager;
	/**
	 * Static, so the values outlive a single activity instance; they stay 0.0 until the first fix,
	 * and both searchNearbyPlaces and the distance step read them.
	 */
	public static double currentLatitude;
	public static double currentLongitude;
    /**
     * Search radius in meters, sent with the Places text search.
     */
    public int radius = 5000;
	public GoogleApiClient locationClient;
	public ListView listView;
	/**
	 * The "My Location" marker; while it is null no search has been started yet.
	 */
	public Marker markerNew;

	/**
	 * Drawable ids written by the parse task before each row is added; every row receives the same
	 * pair.
	 */
	public int iconId;
	public int onlineIconId;
	/**
	 * Store key from the intent extra; it selects the toolbar title, the search query text, the
	 * row category and the top-up section. Stays empty when the activity starts without extras.
	 */
	public String store = "";
	public LinearLayout buttonLayout;
	public ImageView img;
	public Toolbar toolbar;

	public Bundle extras;

	/**
	 * Provider states read once in onCreate; when both are off the activity offers the location
	 * settings screen.
	 */
	public boolean enabledGPS = false;
	public boolean enabledWiFi = false;

	/**
	 * Top-level section names of the top-up JSON, in the iteration order of the parsed map;
	 * showTopupDialog indexes this list by position.
	 */
	public List<String> creditCardHeadersMenu;
	/**
	 * Payment method names and their step blocks for the chosen section, appended in matching
	 * order by showTopupDialog.
	 */
	public List<String> creditCardHeadersMenuFirst = new ArrayList<String>();
	public List<Object> creditCardHeadersMenuHtml = new ArrayList<Object>();
	public List<Object> tipe_header_list;

	/**
	 * The step block shown in the dialog: a map holding an image_header drawable name and an
	 * html_step list.
	 */
	public Object entry_types_get;

	public Map<String, Object> entry_types;

	/**
	 * The whole embedded top-up JSON parsed into nested maps.
	 */
	public Map<String, Object> objectCreditCard;


	@Override
	public void onConnected(Bundle arg0) {
		// Updates every 90000 ms, that is every 90 seconds and no faster, at balanced power
		// accuracy.
		locationRequest = new LocationRequest();
	 	locationRequest.setInterval(90000);
	 	locationRequest.setFastestInterval(90000);
	 	locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
	 	// Requesting updates needs the fine-location grant; without it no updates start, and since
	 	// the search is triggered by the first fix, no search runs either.
	 	if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
	 		LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
	 	}
		
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		
	}

	/**
	 * Empty: a failed connection shows no message, and the map simply never receives a fix.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		
	}

	
	/**
	 * Builds a client bound to the location API with this activity as connection and failure
	 * listener, then connects. Connecting is asynchronous, so updates begin only when onConnected
	 * runs. Each call replaces locationClient, which is why onRequestPermissionsResult calls this
	 * only when no client exists yet.
	 */
	public synchronized void connectLocationClient(){
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
		builder.addConnectionCallbacks(this);
		builder.addOnConnectionFailedListener(this);
		builder.addApi(LocationServices.API);
		locationClient = builder.build();
		locationClient.connect();
	}

	/**
	 * Asks for fine location with request code 2, which onRequestPermissionsResult matches. When
	 * the platform says a rationale should be shown, usually after an earlier denial, an
	 * explanation dialog comes first and its OK button makes the request; otherwise the request is
	 * made at once. Nothing happens when the permission is already granted.
	 */
	public final void requestLocationPermission() {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
				new AlertDialog.Builder(activity)
				.setTitle("Location Permission Needed")
				.setMessage("This app needs the location permission,please accept to use location service")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// Runs inside an anonymous listener, so the activity is reached through the
					// static accessor, which returns the activity field set in onCreate.
					public void onClick(DialogInterface dialogInterface, int i) {
						//Prompt the user once explanation has been shown
						ActivityCompat.requestPermissions(getActivity(NearbyAlfamartAct.this),
								new String[]{Manifest.permission.ACCESS_FINE_LOCATION},2);
					}
				})
				.create()
				.show();
			} else {
				//No explanation needed, we can request the permission.
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION},2);
			}
		}
	}


	/**
	 * Straight-line distance in meters from Location.distanceTo; the provider name is left empty
	 * because only the coordinates are used. Example: points 0.009 degrees of latitude apart on
	 * the same meridian give about 1000 meters.
	 */
	public float distanceBetween(double lat1, double lng1, double lat2, double lng2){
		Location l1 = new Location("");
		l1.setLatitude(lat1);
		l1.setLongitude(lng1);
		
		Location l2 = new Location("");
		l2.setLatitude(lat2);
		l2.setLongitude(lng2);
		
		return l1.distanceTo(l2);
	}


	/**
	 * Empty: the clickable views set up in onCreate use their own anonymous listeners instead.
	 */
	@Override
	public void onClick(View v) {

		}
	
	/**
	 * Static accessors that the inner tasks and listeners use to read and write the activity's
	 * fields; each setter returns the value it just stored.
	 */
	public static NearbyAlfamartAct getActivity(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.activity;
	}
	
	public static ListView getListView(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listView;
	}
	
	public static ListView setListView(NearbyAlfamartAct nearbyAlfamartAct, ListView listView) {
		nearbyAlfamartAct.listView = listView;
		return nearbyAlfamartAct.listView;
	}
	
	public static GoogleMap getGoogleMap(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.googleMap;
	}
	
	/**
	 * The coordinates are static, so these readers need no instance.
	 */
	public static double getCurrentLatitude() {
		return currentLatitude;
	}
	
	public static double getCurrentLongitude() {
		return currentLongitude;
	}
	
	/**
	 * Returns a raw ArrayList, so callers cast each element, as the parse task does with
	 * MerchantPositionModel.
	 */
	public static ArrayList getMerchantPositions(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.merchantPositionListArr;
	}
	
	public static ArrayList getMerchantNames(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listmerchantname;
	}

	public static int getIconResId(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.iconId;
	}

	public static int setIconResId(NearbyAlfamartAct nearbyAlfamartAct, int resId) {
		nearbyAlfamartAct.iconId = resId;
		return nearbyAlfamartAct.iconId;
	}

	public static int getOnlineIconResId(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.onlineIconId;
	}

	public static int setOnlineIconResId(NearbyAlfamartAct nearbyAlfamartAct, int resId) {
		nearbyAlfamartAct.onlineIconId = resId;
		return nearbyAlfamartAct.onlineIconId;
	}

	public static String getStoreName(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.store;
	}
	
	public static ArrayList getMerchantCategories(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listcategoryname;
	}
	
	public static ArrayList getMerchantIconIds(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listiconname;
	}
	
	public static ArrayList getOnlineIconIds(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listonlineiconname;
	}

	public static ArrayList getDistanceTexts(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listdistancename;
	}

	public static ArrayList getMerchantLatitudes(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listmerchantlatitude;
	}

	public static ArrayList getMerchantLongitudes(NearbyAlfamartAct nearbyAlfamartAct) {
		return nearbyAlfamartAct.listmerchantlongitude;
	}

	
    /**
     * Second stage of the search: parses the Places JSON off the main thread, then on the main
     * thread replaces the markers, rebuilds the row lists and binds the list view. Started by
     * PlacesSearchTask with the map and the raw JSON string as its two parameters.
     */
    public class MerchantParseTask extends AsyncTask<Object, Integer, List<HashMap<String, String>>>{

		public JSONObject jsonPlaces;
		public GoogleMap map;

		@Override
		public List<HashMap<String, String>> doInBackground(Object... params) {
			PlaceJsonParser parser = new PlaceJsonParser();
			List<HashMap<String, String>>listPlaces = null;
			try {
				// The map is cast before the JSON is parsed, so it is set even when parsing fails.
				// A null feed makes the JSONObject constructor throw; the exception is only logged
				// and null is returned.
				map = (GoogleMap) params[0];
				jsonPlaces = new JSONObject((String) params[1]);
				listPlaces = parser.parse(jsonPlaces);
			} catch (Exception e) {
				Log.d("Exception", e.toString());
			}
			return listPlaces;
		}

		@Override
		public void onPostExecute(List<HashMap<String, String>> listPlaces) {
			// Clearing removes every marker, the "My Location" one included; that marker is drawn
			// again on the next fix, and because markerNew still holds a reference no second
			// search starts.
			map.clear();
			// Positions from any earlier result are dropped before new ones are stored.
			getMerchantPositions(NearbyAlfamartAct.this).clear();
			
			// When parsing failed, no markers are added and the steps below work on whatever the
			// position list holds.
			if(listPlaces != null){
				for (int i = 0; i < listPlaces.size(); i++) {
					MerchantPositionModel merchantPositionModel = new MerchantPositionModel();
	
					MarkerOptions markerStore = new MarkerOptions();
					HashMap<String, String> placeInfo = listPlaces.get(i);
					String merchantPlaceName;
	
					// Coordinates arrive as strings; a missing or non-numeric lat or lng makes
					// parseDouble throw here, and nothing in this method catches it.
					double latitude = Double.parseDouble(placeInfo.get("lat"));
					merchantPositionModel.setmerchant_latitude(String.valueOf(latitude));
	
					double longitude = Double.parseDouble(placeInfo.get("lng"));
					merchantPositionModel.setmerchant_longitude(String.valueOf(longitude));
	
					merchantPlaceName = placeInfo.get("place_name");
					merchantPositionModel.setmerchant_name(merchantPlaceName);
	
					String vicinity = placeInfo.get("vicinity");
	
					LatLng latLng = new LatLng(latitude, longitude);
					markerStore.position(latLng);
					// The title joins name and vicinity, e.g. a place named "Store A" at "Main St
					// 1" shows "Store A : Main St 1".
					markerStore.title(merchantPlaceName + " : " + vicinity);
					map.addMarker(markerStore);
	
					// Hands the model to the shared singleton; the loop below reads positions from
					// the activity's list, not from listPlaces.
					VectorMerchantPositionModel.getInstance().setMerchantPositionListModel(merchantPositionModel);
				}
			}
			
			if(getMerchantPositions(NearbyAlfamartAct.this) != null){
				// Builds one row per stored position, appending to each parallel list in the same
				// pass so their indices stay aligned.
				for (int i = 0; i < getMerchantPositions(NearbyAlfamartAct.this).size(); i++) {
					MerchantPositionModel merchantPositionModel = (MerchantPositionModel) getMerchantPositions(NearbyAlfamartAct.this).get(i);
	
					// Distance from the last known fix to the place, with the place's coordinates
					// read back from the model's strings; before any fix the origin is 0.0, 0.0.
					float distance = distanceBetween(getCurrentLatitude(), getCurrentLongitude(), Float.parseFloat(merchantPositionModel.getmerchant_latitude()), Float.parseFloat(merchantPositionModel.getmerchant_longitude()));
	
					// Meters to kilometers, e.g. 2350 m gives 2.35 km.
					float km = distance / 1000;
	
					// Every row uses the same two icons; the per-row icon lists below repeat these
					// ids.
					setIconResId(NearbyAlfamartAct.this, R.drawable.ico_sumberdana_nearby_list);
					setOnlineIconResId(NearbyAlfamartAct.this, R.drawable.icon_small_online_red);
					getMerchantNames(NearbyAlfamartAct.this).add(merchantPositionModel.getmerchant_name());
	
					// The category text follows the same store keys as the toolbar title in
					// onCreate.
					if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("alfamart")){
						getMerchantCategories(NearbyAlfamartAct.this).add("Alfamart Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("alfamidi")){
						getMerchantCategories(NearbyAlfamartAct.this).add("Alfamidi Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("alfaexpress")){
						getMerchantCategories(NearbyAlfamartAct.this).add("Alfaexpress Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("lawson")){
						getMerchantCategories(NearbyAlfamartAct.this).add("Lawson Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("dandan")){
						getMerchantCategories(NearbyAlfamartAct.this).add("Dan+Dan Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("711")){
						getMerchantCategories(NearbyAlfamartAct.this).add("7-Eleven Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmmandiri")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM Mandiri Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmpermata")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM Permata Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmbca")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM BCA Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmbri")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM BRI Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmbni")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM BNI Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmniaga")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM CIMB Niaga Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmdanamon")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM Danamon Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmpanin")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM Panin Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmmaybank")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM Maybank Terdekat");
					}else if(getStoreName(NearbyAlfamartAct.this).equalsIgnoreCase("atmbtn")){
						getMerchantCategories(NearbyAlfamartAct.this).add("ATM BTN Terdekat");
					}
	
					getMerchantIconIds(NearbyAlfamartAct.this).add(getIconResId(NearbyAlfamartAct.this));
					getOnlineIconIds(NearbyAlfamartAct.this).add(getOnlineIconResId(NearbyAlfamartAct.this));
					// Two decimals in the default locale, e.g. 2.3456 km gives "2.35 Km near you".
					getDistanceTexts(NearbyAlfamartAct.this).add(String.format("%.2f", km) + " Km near you");
					getMerchantLatitudes(NearbyAlfamartAct.this).add(merchantPositionModel.getmerchant_latitude());
					getMerchantLongitudes(NearbyAlfamartAct.this).add(merchantPositionModel.getmerchant_longitude());
				} 
			}

			getGoogleMap(NearbyAlfamartAct.this).setMapType(GoogleMap.MAP_TYPE_NORMAL);

			// The lists become arrays for the adapter; the latitude and longitude arrays are final
			// so the click listener can index them by row position.
			String[] nameListArr = (String[]) getMerchantNames(NearbyAlfamartAct.this).toArray(new String[getMerchantNames(NearbyAlfamartAct.this).size()]);
			String[] categoryListArr = (String[]) getMerchantCategories(NearbyAlfamartAct.this).toArray(new String[getMerchantCategories(NearbyAlfamartAct.this).size()]);
			Integer[] iconListArr = (Integer[]) getMerchantIconIds(NearbyAlfamartAct.this).toArray(new Integer[getMerchantIconIds(NearbyAlfamartAct.this).size()]);
			String[] distanceListArr = (String[]) getDistanceTexts(NearbyAlfamartAct.this).toArray(new String[getDistanceTexts(NearbyAlfamartAct.this).size()]);
			Integer[] onlineListArr = (Integer[]) getOnlineIconIds(NearbyAlfamartAct.this).toArray(new Integer[getOnlineIconIds(NearbyAlfamartAct.this).size()]);
			final String[] latitudeName = (String[]) getMerchantLatitudes(NearbyAlfamartAct.this).toArray(new String[getMerchantLatitudes(NearbyAlfamartAct.this).size()]);
			final String[] longitudeName = (String[]) getMerchantLongitudes(NearbyAlfamartAct.this).toArray(new String[getMerchantLongitudes(NearbyAlfamartAct.this).size()]);
			
			try{
				// With no rows the list view is left as it was, so an empty result binds nothing.
				if(nameListArr.length != 0){
					MerchantListAdapter adapterList = new MerchantListAdapter(getActivity(NearbyAlfamartAct.this), nameListArr, categoryListArr, iconListArr, distanceListArr, onlineListArr);
					// The list view is looked up here rather than in onCreate, and again on every
					// result.
					setListView(NearbyAlfamartAct.this, (ListView) findViewById(R.id.list));
					getListView(NearbyAlfamartAct.this).setAdapter(adapterList);
					getListView(NearbyAlfamartAct.this).setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
							// Builds a maps URL with the tapped row's coordinates as daddr, e.g.
							// row 0 with latitude -6.2 and longitude 106.8 gives daddr=-6.2,106.8,
							// and sends it to the maps app's activity by component name.
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://maps.google.com/maps?f=d&daddr="+latitudeName[position]+","+longitudeName[position]));
							intent.setComponent(new ComponentName("com.google.android.apps.maps",
									"com.google.android.maps.MapsActivity"));
							startActivity(intent);
						}

					});
				}
			}catch(Exception e){
				Log.d("error", e.getMessage());
			}

		}
    	
    }
    
    /**
     * First stage of the search: fetches the Places response in the background, then passes the
     * raw string and the map to a new MerchantParseTask started on the main thread.
     */
    public class PlacesSearchTask extends AsyncTask<Object, Integer, String>{
		
		public String googlePlacesJson = null;
		public GoogleMap map;

		@Override
		public String doInBackground(Object... params) {
			try {
				// A fetch failure is logged and leaves googlePlacesJson null, which the parse task
				// then receives.
				map = (GoogleMap) params[0];
				String urlSearchString = (String) params[1];
				PlacesHttpClient http = new PlacesHttpClient();
				googlePlacesJson = http.fetch(urlSearchString);
			} catch (Exception e) {
				Log.d("Google Place Read Task", e.toString());
			}
			return googlePlacesJson;
		}

		@Override
		public void onPostExecute(String resultJsonFeed) {
			// A fresh task is created each time, since an AsyncTask instance can be executed only
			// once.
			MerchantParseTask findMerchantPlaceTask = new MerchantParseTask();
			findMerchantPlaceTask.execute(map, resultJsonFeed);
		}
    	
    }


    public static void openInBrowser(Context context, String url) {
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;
		context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Pilih Browser"));
	}

	/**
	 * Builds and shows the top-up steps for the current store key. It parses the embedded JSON
	 * into nested maps, picks a section by position, takes the first method in that section, and
	 * inflates one numbered table row per HTML step, substituting the account id from the session
	 * for the placeholder token. It returns without showing anything when the JSON does not parse
	 * or no section is chosen.
	 */
	public void showTopupDialog() {
		LayoutInflater layoutInflater = getLayoutInflater();
		View popupLayoutView = layoutInflater.inflate(
				R.layout.show_near_by_pop_up, null);
		// Account id read from the session preferences; it replaces the placeholder token in every
		// step line.
		final String accountId=new SessionManager(this).getPreferences().getString("dokuid", "");
		String cc_string = "";
		// Top-level keys are sections; each section maps method names to an object holding an
		// image_header drawable name and an html_step list of HTML lines that may contain the
		// placeholder token.
		cc_string = "{\n" +
				"   \"Bank BNI\":{\n" +
				"      \"ATM BNI\":{\n" +
				"         \"image_header\":\"topup_banner_bank_bni_atm\",\n" +
				"         \"html_step\":[\n" +
				"            \"Pilih Menu <strong>Transfer</strong>\",\n" +
				"            \"Pilih Menu <strong>ke Bank BNI</strong>\",\n" +
				"            \"Masukan nominal Isi Saldo\",\n" +
				"            \"Masukan no rekening KOPAY Anda (<strong><font color='#D20006'>800301#DOKUID#</font></strong>)\"\n" +
				"         ]\n" +
				"      },\n" +
				"      \"SMS Banking\":{\n" +
				"         \"image_header\":\"topup_banner_bank_bni_sms\",\n" +
				"         \"html_step\":[\n" +
				"            \"Ketik : <strong> <font color='#0c9396'>TRF</font><font color='#f17f05'>&#60;spasi&#62;</font><font color='#0c9396'>[No Rekening KOPAY]</font></font><font color='#f17f05'>&#60;spasi&#62;</font><font color='#0c9396'>[Nominal]</font> </strong> , <br>contoh : <strong>TRF 800301#DOKUID# 10000</strong>\",\n" +
				"            \"Kirim ke <strong>3346</strong>\"\n" +
				"         ]\n" +
				"      }\n" +
				"   },\n" +
				"   \"Bank BNI SMS\":{\n" +
				"      \"SMS Banking\":{\n" +
				"         \"image_header\":\"topup_banner_bank_bni_sms\",\n" +
				"         \"html_step\":[\n" +
				"            \"Ketik : <strong> <font color='#0c9396'>TRF</font><font color='#f17f05'>&#60;spasi&#62;</font><font color='#0c9396'>[No Rekening KOPAY]</font></font><font color='#f17f05'>&#60;spasi&#62;</font><font color='#0c9396'>[Nominal]</font> </strong> , <br>contoh : <strong>TRF 800301#DOKUID# 10000</strong>\",\n" +
				"            \"Kirim ke <strong>3346</strong>\"\n" +
				"         ]\n" +
				"      }\n" +
				"   },\n" +
				"   \"711\":{\n" +
				"      \"SMS Banking\":{\n" +
				"         \"image_header\":\"topup_img_sumberdana_sevel\",\n" +
				"         \"html_step\":[\n" +
				"            \"Kunjungi gerai 7-Eleven yang memiliki mesin Sevelin.\",\n" +
				"            \"Pada menu Voucher Isi Ulang, pilih halaman ke-2 dan pilih logo KOPAY.\",\n" +
				"            \"Masukkan 10 digit KOPAY ID Anda (Contoh: 1234567890) dan nilai top up. Pilihan nominal yang tersedia: Rp 20.000; Rp 50.000; Rp 100.000; Rp 250.000; Rp 500.000)\",\n" +
				"            \"Konfirmasi transaksi top up Anda dan pilih tipe pembayaran (Kartu Debit atau Cash)\",\n " +
				"\t\t   \"Bayarlah sejumlah nilai top up Anda.\",\n" +
				"            \"Top Up Sukses. Simpan bukti pembayaran dan cek saldo KOPAY Anda.\"\n" +
				"         ]\n" +
				"      }\n" +
				"   },\n" +
				"   \"Bank Lainnya\":{\n" +
				"      \"Transfer\":{\n" +
				"         \"image_header\":\"topup_banner_bank_lainnya\",\n" +
				"         \"html_step\":[\n" +
				"            \"Masukkan Kartu <strong>ATM</strong>\",\n" +
				"            \"Pilih menu <strong>TRANSFER</strong>\",\n" +
				"            \"Pilih menu <strong>TRANSFER KE BANK LAIN</strong>\",\n" +
				"            \"Masukkan Kode Bank (<font color='#0c9396'>009</font>) + <font color='#0c0f96'>800301</font> + <font color='#D20006'>KOPAY ID</font>, Contoh : <strong><font color='#0c9396'>009</font><font color='#0c0f96'>800301</font><font color='#D20006'>#DOKUID#</font></strong>\",\n" +
				"            \"Masukan nominal Isi Saldo\",\n" +
				"            \"Tekan Ya jika benar dan transaksi BERHASIL dilakukan.\"\n" +
				"         ]\n" +
				"      }\n" +
				"   },\n" +
				"   \"Minimarket\":{\n" +
				"      \"Alfa Group dan Gerai K24\":{\n" +
				"         \"image_header\":\"topup_img_sumberdana_gerai\",\n" +
				"         \"html_step\":[\n" +
				"            \"Kunjungi gerai Alfamart, Alfamidi, AlfaExpress, DAN+DAN, atau Lawson terdekat.\",\n" +
				"            \"Ajukan permintaan Top Up KOPAY Anda kepada petugas kasir.\",\n" +
				"            \"Sebutkan 10 digit KOPAY ID Anda (<strong><font color='#D20006'>#DOKUID#</font></strong>) dan nilai top up. Pilihan nominal yang tersedia: Rp 20.000; Rp 50.000;  Rp 100.000; Rp 250.000; Rp 500.000)\",\n" +
				"            \"Bayarlah sejumlah nilai top up Anda.\",\n" +
				"            \"Top Up Sukses. Simpan bukti pembayaran dan cek saldo KOPAY Anda.\"\n" +
				"         ]\n" +
				"      },\n" +
				"      \"711\":{\n" +
				"         \"image_header\":\"topup_img_sumberdana_sevel\",\n" +
				"         \"html_step\":[\n" +
				"            \"Kunjungi gerai 7-Eleven yang memiliki mesin Sevelin.\",\n" +
				"            \"Pada menu Voucher Isi Ulang, pilih halaman ke-2 dan pilih logo KOPAY.\",\n" +
				"            \"Masukkan 10 digit KOPAY ID Anda (<strong><font color='#D20006'>#DOKUID#</font></strong>) dan nilai top up. Pilihan nominal yang tersedia: Rp 20.000; Rp 50.000; 100.000; Rp 250.000; Rp 500.000)\",\n" +
				"            \"Konfirmasi transaksi top up Anda dan pilih tipe pembayaran (Kartu Debit atau Cash)\",\n " +
				"\t\t   \"Bayarlah sejumlah nilai top up Anda. Klik <link4>disini<link4> untuk informasi biaya administrasi.\",\n" +
				"            \"Top Up Sukses. Simpan bukti pembayaran dan cek saldo KOPAY Anda.\"\n" +
				"         ]\n" +
				"      }\n" +
				"      },\n" +
				"      \"Internet Banking\":{\n" +
				"      \"Transfer\":{\n" +
				"         \"image_header\":\"ico_sumberdana_big_internetbanking\",\n" +
				"         \"html_step\":[\n" +
				"            \"Pilih menu Transfer antar Bank.\",\n" +
				"            \"Pilih atau masukkan kode Bank BNI (009).\",\n" +
				"            \"Masukkan nominal yang diinginkan\",\n" +
				"            \"Masukkan nomor rekening KOPAY (800301+ 10 digit KOPAY ID) Anda, lalu pilih proses.\",\n" +
				"            \"Dikolom berita, masukkan kembali nomor rekening KOPAY ID Anda.\",\n" +
				"            \"Masukkan PIN/OTP/Token yang sesuai dengan internet Banking Anda.\",\n" +
				"            \"Transaksi selesai dan silahkan periksa saldo KOPAY Anda.\",\n" +
				"         ]\n" +
				"      }\n" +
				"   },\n" +
				"   \"mandiri\":{\n" +
				"      \"Transfer\":{\n" +
				"         \"image_header\":\"topup_banner_atm_mandiri\",\n" +
				"          \"html_step\":[\n" +
				"            \"Pilih menu bayar/beli lalu pilih pembayaran multi payment.\",\n" +
				"            \"Masukkan kode perusahaan KOPAY yaitu (70002), lalu pilih benar.\",\n" +
				"            \"Masukkan kode merchant KOPAY (1), kemudian pilih benar lalu masukkan 10 digit KOPAY ID.\",\n" +
				"            \"Masukkan nominal yang diingikan, lalu pilih benar. Proses isi saldo berhasil.\"\n" +
				"         ]\n" +
				"      }\n" +
				"   }\n" +
				"}";

		// A null result means the string did not parse, and the dialog is skipped.
		this.objectCreditCard = CommonUtils
				.parseJsonMap(cc_string);
		if(objectCreditCard == null) return;
		creditCardHeadersMenu = new ArrayList<String>();
		SubMenuAdapter cc_header_adapter = new SubMenuAdapter(
				activity);

		// Collects section names in map iteration order and adds a header adapter entry per
		// section with a drawable looked up by name, e.g. "Bank Lainnya" becomes
		// "drawable/topup_bank_lainnya"; getIdentifier gives 0 when no such drawable exists.
		for (Map.Entry<String,Object> section : objectCreditCard.entrySet()){
			try{
				creditCardHeadersMenu.add(section.getKey());
				String title = section.getKey();
				String titleId = "drawable/topup_"+ title.toLowerCase().replace(" ","_");
				cc_header_adapter.add(new SubMenuItem( getResources().getIdentifier(titleId, null, getPackageName()), title ));
			}catch(Exception e){
				e.getMessage();
			}

		}
		// the section is picked by its position among the parsed top-up sections
		if(this.store.equalsIgnoreCase("alfamart")){
			entry_types=(Map<String, Object>)objectCreditCard.get(creditCardHeadersMenu.get(4));
			getSupportActionBar().setTitle("Alfamart Terdekat");
		}else if(this.store.equalsIgnoreCase("alfamidi")){
			entry_types=(Map<String, Object>)objectCreditCard.get(creditCardHeadersMenu.get(4));
			getSupportActionBar().setTitle("Alfamidi Terdekat");
		}else if(this.store.equalsIgnoreCase("alfaexpress")){
			entry_types=(Map<String, Object>)objectCreditCard.get(creditCardHeadersMenu.get(4));
			getSupportActionBar().setTitle("Alfaexpress Terdekat");
		}else if(this.store.equalsIgnoreCase("lawson")){
			entry_types=(Map<String, Object>)objectCreditCard.get(creditCardHeadersMenu.get(4));
			getSupportActionBar().setTitle("Lawson Terdekat");
		}else if(this.store.equalsIgnoreCase("dandan")){
			entry_types=(Map<String, Object>)objectCreditCard.get(creditCardHeadersMenu.get(4));
			getSupportActionBar().setTitle("Dan+Dan Terdekat");
		}else if(this.store.equalsIgnoreCase("711")){
			// The 711 key uses index 2, while the five keys above share index 4.
			entry_types=(Map<String, Object>)objectCreditCard.get(creditCardHeadersMenu.get(2));
			getSupportActionBar().setTitle("7-Eleven Terdekat");
		}

		// entry_types is assigned only for the six store keys handled just above; for any other key
		// (the ATM maps) there are no steps and the dialog stays unshown. The loop copies each
		// payment method's name and its step block, keeping the two lists in the same order.
		if(entry_types == null) return;
		for (Map.Entry<String, Object> entry1 : entry_types.entrySet()){
			try{
				creditCardHeadersMenuFirst.add(entry1.getKey());
				creditCardHeadersMenuHtml.add(entry1.getValue());
			}catch(Exception e){
			}
		}
		// tipe_header_list refers to the same list object, not a copy.
		tipe_header_list = creditCardHeadersMenuHtml;
		// Zero modulo a non-empty size is 0, so the section's first method is shown, e.g. with two
		// methods 0 % 2 = 0; an empty section would make the modulo throw ArithmeticException.
		entry_types_get = creditCardHeadersMenuHtml.get(0 % creditCardHeadersMenuHtml.size());

		// The positive button opens the fee information page through openInBrowser; the dialog
		// body is the inflated popup layout set below.
		android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);

		dialogBuilder.setPositiveButton("Lihat Informasi biaya TOPUP", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				openInBrowser( NearbyAlfamartAct.this,"topup.example/id/informasi-biaya");
			}

		});
		final android.app.AlertDialog alertDialog = dialogBuilder.create();

		TableLayout tl =(TableLayout) popupLayoutView.findViewById(R.id.table_layout);
		// Row numbers start at 1 and advance even when a row fails, so each number matches its
		// step's position in the list.
		int i = 1;
		tl.setOrientation(TableLayout.VERTICAL);
		Map<String, Object> topup_step=(Map<String, Object>)entry_types_get;
		ImageView imageView =(ImageView) popupLayoutView.findViewById(R.id.imageView1);
		// The header image is looked up by the image_header name; 0 comes back when the drawable
		// does not exist.
		int icon = getResources().getIdentifier("drawable/"+String.valueOf(topup_step.get("image_header")),null, getPackageName());
		imageView.setImageResource(icon);
		ArrayList<String> step = ((ArrayList<String>)topup_step.get("html_step"));
		LayoutInflater layoutInflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (Iterator<String> itr = step.iterator(); itr.hasNext(); ) {
			try{
				String prop_text = itr.next();
				TableRow tr = (TableRow) layoutInflater1.inflate(R.layout.topup_step, null);
				TextView tvL = (TextView) tr.findViewById(R.id.row_no);
				tvL.setText( String.valueOf(i)+ ".");
				// Every occurrence of the placeholder token is replaced, e.g. a step with the
				// token followed by " 10000" shows the stored id followed by " 10000".
				prop_text = prop_text.replace("#DOKUID#", accountId);

				TextView tvR = (TextView) tr.findViewById(R.id.row_desc);
				// Step text is HTML, so tags such as strong, br and font color are rendered.
				tvR.setText(Html.fromHtml("" + prop_text));

				tl.addView(tr);
			}catch (Exception e){
				e.printStackTrace()	;
			}
			i = i + 1;
		}

		// The close icon in the popup layout dismisses the dialog; there is no negative button.
		popupLayoutView.findViewById(R.id.icon_close).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});

		alertDialog.setView(popupLayoutView);
		alertDialog.show();
		// Styling comes after show() because the dialog's buttons exist only once it has been
		// shown.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			btnPositive.setBackground(getResources().getDrawable(R.drawable.button_gen_ok));
			// The font is loaded from the app's assets.
			Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/dokuregular.ttf");
			btnPositive.setTypeface(tf);
			btnPositive.setTextColor(getResources().getColor(R.color.white));
		}

	}

	/**
	 * Each fix replaces the "My Location" marker and updates the static coordinates. On the first
	 * fix after the map is ready (markerNew still null) it starts the nearby search before adding
	 * the marker, so later fixes do not search again. The camera jumps to zoom 8 and then animates
	 * 10 more zoom levels over 2000 ms, ending near zoom 18.
	 */
	@Override
	public void onLocationChanged(Location location) {
		if(markerNew != null){
			markerNew.remove();
		}
		currentLatitude = location.getLatitude();
		currentLongitude = location.getLongitude();
		LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		MarkerOptions markerOption = new MarkerOptions();
		markerOption.position(latLng);
		markerOption.title("My Location");
		// Hue 210 equals BitmapDescriptorFactory.HUE_AZURE, setting this marker apart from the
		// default-colored place markers.
		markerOption.icon(BitmapDescriptorFactory.defaultMarker(210.0F));
		if(googleMap != null){
			if (markerNew == null) searchNearbyPlaces();
			markerNew = googleMap.addMarker(markerOption);
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
			googleMap.animateCamera(CameraUpdateFactory.zoomBy(10), 2000, null);
		}
	}

	/**
	 * Any returning activity closes this one; the only result-launch here is the location settings
	 * screen with code 1, so after coming back from settings the user leaves this screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	/**
	 * All setup runs inside one try, so a failure at any step is only printed and the rest of the
	 * setup is skipped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.map_act);

			activity = this;

			// The map arrives asynchronously in onMapReady.
			SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
			supportMapFragment.getMapAsync(this);
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

			enabledGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			enabledWiFi = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// Both providers are off: offer the location settings screen; the negative button only
			// closes the dialog.
			if(!enabledGPS && !enabledWiFi){
				androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(NearbyAlfamartAct.this, R.style.MyAlertDialogStyle);
				final View alertBody = getLayoutInflater().inflate(R.layout.alertdialog_body_new, null);

				TextView tvAlertBody = (TextView) alertBody.findViewById(R.id.tvAlertBody);
				CommonUtils.applyFont(NearbyAlfamartAct.this, tvAlertBody, "fonts/dokuregular.ttf");
				TextView txt_title = (TextView) alertBody.findViewById(R.id.txt_title);
				CommonUtils.applyFont(NearbyAlfamartAct.this, txt_title, "fonts/dokuregular.ttf");
				txt_title.setText("Aktifkan Lokasi");

				String messageBody = "Fitur ini perlu mengaktifkan lokasi Anda. ";
				tvAlertBody.setText(Html.fromHtml(messageBody));
				alertBuilder.setView(alertBody);
				alertBuilder.setPositiveButton("Aktifkan", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Request code 1; onActivityResult finishes the activity when the settings
						// screen returns.
						startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),1);
					}
				});

				alertBuilder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				androidx.appcompat.app.AlertDialog alertDialog = alertBuilder.create();
				alertDialog.setView(alertBody);

				alertDialog.show();

				// Fonts are applied after show() because the buttons exist only once the dialog is
				// shown.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
					Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/dokuregular.ttf");
					btnPositive.setTypeface(tf);
					Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					btnNegative.setTypeface(tf);
				}
			}
			buttonLayout=(LinearLayout) findViewById(R.id.lin_button);
			img=(ImageView) findViewById(R.id.lin_img);


			toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);

			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CommonUtils.applyFont(activity,findViewById(R.id.toolbar), "fonts/dokuregular.ttf");
			extras = getIntent().getExtras();

			// The extra replaces the empty default only when extras exist.
			if(extras != null)this.store = extras.getString("deptstore");
			activity = this;

			// The title follows the store key; an unknown key keeps the default title.
			if(this.store.equalsIgnoreCase("alfamart")){
				getSupportActionBar().setTitle("Alfamart Terdekat");
			}else if(this.store.equalsIgnoreCase("alfamidi")){
				getSupportActionBar().setTitle("Alfamidi Terdekat");
			}else if(this.store.equalsIgnoreCase("alfaexpress")){
				getSupportActionBar().setTitle("Alfaexpress Terdekat");
			}else if(this.store.equalsIgnoreCase("lawson")){
				getSupportActionBar().setTitle("Lawson Terdekat");
			}else if(this.store.equalsIgnoreCase("dandan")){
				getSupportActionBar().setTitle("Dan+Dan Terdekat");
			}else if(this.store.equalsIgnoreCase("711")){
				getSupportActionBar().setTitle("7-Eleven Terdekat");
			}else if(this.store.equalsIgnoreCase("atmmandiri")){
				getSupportActionBar().setTitle("ATM Mandiri Terdekat");
			}else if(this.store.equalsIgnoreCase("atmpermata")){
				getSupportActionBar().setTitle("ATM Permata Terdekat");
			}else if(this.store.equalsIgnoreCase("atmbca")){
				getSupportActionBar().setTitle("ATM BCA Terdekat");
			}else if(this.store.equalsIgnoreCase("atmbri")){
				getSupportActionBar().setTitle("ATM BRI Terdekat");
			}else if(this.store.equalsIgnoreCase("atmbni")){
				getSupportActionBar().setTitle("ATM BNI Terdekat");
			}else if(this.store.equalsIgnoreCase("atmniaga")){
				getSupportActionBar().setTitle("ATM CIMB Niaga Terdekat");
			}else if(this.store.equalsIgnoreCase("atmdanamon")){
				getSupportActionBar().setTitle("ATM Danamon Terdekat");
			}else if(this.store.equalsIgnoreCase("atmpanin")){
				getSupportActionBar().setTitle("ATM Panin Terdekat");
			}else if(this.store.equalsIgnoreCase("atmmaybank")){
				getSupportActionBar().setTitle("ATM Maybank Terdekat");
			}else if(this.store.equalsIgnoreCase("atmbtn")){
				getSupportActionBar().setTitle("ATM BTN Terdekat");
			}
			// The button strip is hidden; its views are looked up again just after.
			buttonLayout.setVisibility(View.GONE);
			buttonLayout=(LinearLayout) findViewById(R.id.lin_button);
			img=(ImageView) findViewById(R.id.lin_img);

			// The button, the button strip and the image all open the same top-up dialog.
			Button btnshowdialog = (Button) findViewById(R.id.buttonShow);
			btnshowdialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTopupDialog();
				}
			});

			buttonLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTopupDialog();
				}
			});

			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTopupDialog();
				}
			});
			CommonUtils.applyFont(activity,findViewById(R.id.buttonShow), "fonts/dokuregular.ttf");

		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops updates while the activity is in the background; the client itself stays connected.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (locationClient != null) {
			LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Updates removed in onPause start again once the client has connected.
		if (locationRequest != null) onConnected(null);
	}

	/**
	 * Disconnects the client once the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (locationClient != null) locationClient.disconnect();
	}

	/**
	 * Request code 2 comes from requestLocationPermission. A client is built only when none
	 * exists, so a repeated grant does not create a second one; then the map's own location layer
	 * is turned on.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode){
			case 2:
				if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
					if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
						if(locationClient == null){
							connectLocationClient();
						}
						googleMap.setMyLocationEnabled(true);
					}
				}
				break;
		}

	}

	/**
	 * Stores the map first so location callbacks can use it, then either starts location or asks
	 * for permission; after a grant, onRequestPermissionsResult continues the setup.
	 */
	@Override
	public void onMapReady(GoogleMap map) {
		googleMap = map;
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			connectLocationClient();
			googleMap.setMyLocationEnabled(true);
		} else {
			requestLocationPermission();
		}
	}

	public void searchNearbyPlaces() {
		// The query text is the store key from the intent extras. The location comes from the
		// static coordinates, which onLocationChanged sets before it calls this on the first fix.
		StringBuilder urlString = new StringBuilder("https://maps.googleapis.com/maps/api/place/textsearch/json?");
		// Example with a fix at -6.2, 106.8 and store key "abc":
		// location=-6.2,106.8&radius=5000&query=abc&sensor=true&key= followed by the key text.
		urlString.append("location=");
		urlString.append(String.valueOf(currentLatitude));
		urlString.append(",");
		urlString.append(String.valueOf(currentLongitude));
		urlString.append("&radius=");
		urlString.append(radius);
		urlString.append("&query=");
		urlString.append(this.store);
		urlString.append("&sensor=true");
		urlString.append("&key=");
		urlString.append("YOUR_PLACES_API_KEY");

		// The fetch runs in PlacesSearchTask; a failure to start it is only logged.
		try{
			PlacesSearchTask placesSearchTask = new PlacesSearchTask();
			placesSearchTask.execute(googleMap, urlString.toString());
		}catch(Exception e){
			Log.d("e", e.getMessage());
		}

	}
    
}
