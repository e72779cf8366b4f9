/*
 * Builds a genre dashboard: one background download fetches a single JSON document, which is split
 * into fifteen genre lists plus an update list, and each non-empty genre is shown as a horizontal
 * row. onCreateView binds the views and creates empty lists. It starts the Home task when a
 * network is available and wires each genre button to open ActivityDetailCategory with that
 * genre's category id. Home hides the content while loading, parses the response on the main
 * thread in onPostExecute, then calls setResult, which binds adapters and hides empty sections.
 * Category ids live in public static fields that parsing writes and clicks read. onDestroyView
 * cancels a pending load.
 */
package com.zalbetix.Fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalbetix.Adapter.AdapterAds;
import com.zalbetix.Adapter.AdapterBig;
import com.zalbetix.Adapter.AdapterChannel;
import com.zalbetix.Item.ItemDec;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.Utilitylebot.DataUtility;
import com.zalbetix.Utilitylebot.DataUtilityJson;
import com.zalbetix.boxhdfree.ActivityDetailCategory;
import com.zalbetix.boxhdfree.ActivityMain;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns every view, list and load task of this screen. The view and list fields are reassigned each
 * time onCreateView runs, while the static category ids keep their values across new views and
 * across instances of this fragment.
 */
public class DashboardGenre extends Fragment {

    private static String LOG_TAG = "EXAMPLE";
    private ProgressBar progressBar;
    /**
     * Fifteen horizontal rows, one per genre. Each row matches by name suffix a section layout in
     * the r* fields and a button in the btn* fields, and the three sets must stay aligned genre by
     * genre, because setResult and the click handlers refer to them field by field.
     */
    RecyclerView mActionView, mAnimationView, mAdventureView,mbiodocView,mScifiView,mComedyView,mCrimeView,mdraromView,
            mFantasyView,mwwView,mThrillerView,msmView,mHorrorView,mfhView,mMisteryView;
    /**
     * Section containers, one per row. setResult switches each one between VISIBLE and GONE, so a
     * genre with no parsed items takes no space on the screen.
     */
    RelativeLayout raction,ranimation,radventure,rbiodoc,rScifi,rComedy,rCrime,rdrarom,rFantasy,rww,rThriller,rsm, rHorror,rfh,rMistery;
    /**
     * tombol opens ActivityMain; every other button opens the category screen for one genre.
     */
    Button btnAction,btnAnimation, btnAdventure, btnbiodoc,btnScifi,btnComedy,btnCrime,btndrarom,btnFantasy,btnww,btnThriller,btnsm,btnHorror,btnfh,btnMistery,tombol;
    NestedScrollView mScrollView;

    /**
     * Per-genre item lists, filled in onPostExecute and read by setResult. mAdsList receives the
     * update_list entries, which carry only an image and a link rather than the full set of
     * channel fields.
     */
    ArrayList<ItemListChannel> mActionList, mAdsList,mAnimationList, mAdventureList,mbiodocList,mScifiList,mComedyList,mCrimeList,mdraromList,
            mFantasyList,mwwList,mThrillerList,msmList,mHorrorList,mfhList,mMisteryList;
    AdapterChannel mActionAdapter,mAnimationAdapter, mAdventureAdapter,mbiodocAdapter,mComedyAdapter,mdraromAdapter, mFantasyAdapter,mwwAdapter,mThrillerAdapter,msmAdapter,mfhAdapter,
            mMisteryAdapter;
    /**
     * These three genres are shown through AdapterBig instead of AdapterChannel. Moving a genre
     * between the two adapter types means changing both its field type here and its constructor
     * call in setResult.
     */
    AdapterBig mCrimeAdapter,mScifiAdapter,mHorrorAdapter;
    AdapterAds mAdsAdapter;
    /**
     * Category id per genre, copied from the cat_id of parsed items. Every item overwrites the
     * field, so it ends up holding the cat_id of the last item in that genre's array, and it stays
     * null until some load parses at least one item of that genre. Being static, it outlives this
     * fragment and is shared by every instance.
     */
    public static String bAction, bAdventure,bAnimation,bbiodoc,
            bScifi,bComedy,bCrime,bdrarom,bFantasy,bww,bThriller,bsm,bHorror,bfh,bMistery;
    public static String count_showawal;
    public static int count_show;
    private FragmentManager fragmentManager;
    /**
     * Handle to the running Home task, kept only so onDestroyView can cancel it. It stays null
     * when no network was reported at creation time.
     */
    private AsyncTask<String, Void, String> homeTask;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_dashboard_genre, container, false);

        mScrollView = (NestedScrollView) rootView.findViewById(R.id.fronthome);

        // The R.id names here must match the layout's ids exactly. A row left unbound would be
        // null when the configuration block below calls methods on it.
        mActionView = (RecyclerView)rootView.findViewById(R.id.rv_action);
        mAnimationView = (RecyclerView)rootView.findViewById(R.id.rv_animation);
        mAdventureView = (RecyclerView)rootView.findViewById(R.id.rv_adventure);
        mbiodocView = (RecyclerView)rootView.findViewById(R.id.rv_biodoc);
        mScifiView = (RecyclerView)rootView.findViewById(R.id.rv_Scifi);
        mComedyView = (RecyclerView)rootView.findViewById(R.id.rv_Comedy);
        mCrimeView = (RecyclerView)rootView.findViewById(R.id.rv_Crime);
        mdraromView = (RecyclerView)rootView.findViewById(R.id.rv_drarom);
        mFantasyView = (RecyclerView)rootView.findViewById(R.id.rv_Fantasy);
        mwwView = (RecyclerView)rootView.findViewById(R.id.rv_ww);
        mThrillerView = (RecyclerView)rootView.findViewById(R.id.rv_Thriller);
        msmView = (RecyclerView)rootView.findViewById(R.id.rv_sm);
        mHorrorView = (RecyclerView)rootView.findViewById(R.id.rv_Horror);
        mfhView = (RecyclerView)rootView.findViewById(R.id.rv_fh);
        mMisteryView = (RecyclerView)rootView.findViewById(R.id.rv_Mistery);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        raction = (RelativeLayout)rootView.findViewById(R.id.action);
        radventure = (RelativeLayout)rootView.findViewById(R.id.adventure);
        ranimation = (RelativeLayout)rootView.findViewById(R.id.animation);
        rbiodoc = (RelativeLayout)rootView.findViewById(R.id.biodoc);
        rScifi = (RelativeLayout)rootView.findViewById(R.id.Scifi);
        rComedy = (RelativeLayout)rootView.findViewById(R.id.Comedy);
        rCrime = (RelativeLayout)rootView.findViewById(R.id.Crime);
        rdrarom = (RelativeLayout)rootView.findViewById(R.id.drarom);
        rFantasy = (RelativeLayout)rootView.findViewById(R.id.Fantasy);
        rww = (RelativeLayout)rootView.findViewById(R.id.ww);
        rThriller = (RelativeLayout)rootView.findViewById(R.id.Thriller);
        rsm = (RelativeLayout)rootView.findViewById(R.id.sm);
        rHorror = (RelativeLayout)rootView.findViewById(R.id.Horror);
        rfh = (RelativeLayout)rootView.findViewById(R.id.fh);
        rMistery = (RelativeLayout)rootView.findViewById(R.id.Mistery);

        tombol = (Button)rootView.findViewById(R.id.tombol);
        btnAction = (Button) rootView.findViewById(R.id.btn_action);
        btnAdventure = (Button)rootView.findViewById(R.id.btn_adventure);
        btnAnimation = (Button)rootView.findViewById(R.id.btn_animation);
        btnbiodoc = (Button)rootView.findViewById(R.id.btn_biodoc);
        btnScifi = (Button)rootView.findViewById(R.id.btn_Scifi);
        btnComedy = (Button)rootView.findViewById(R.id.btn_Comedy);
        btnCrime = (Button)rootView.findViewById(R.id.btn_Crime);
        btndrarom = (Button)rootView.findViewById(R.id.btn_drarom);
        btnFantasy = (Button)rootView.findViewById(R.id.btn_Fantasy);
        btnww = (Button)rootView.findViewById(R.id.btn_ww);
        btnThriller = (Button)rootView.findViewById(R.id.btn_Thriller);
        btnsm = (Button)rootView.findViewById(R.id.btn_sm);
        btnHorror = (Button)rootView.findViewById(R.id.btn_Horror);
        btnfh = (Button)rootView.findViewById(R.id.btn_fh);
        btnMistery = (Button)rootView.findViewById(R.id.btn_Mistery);


        // Fresh lists every time the view is created. Parsing only ever appends and never clears,
        // so this relies on each new view getting empty lists and starting at most one task.
        mAdsList = new ArrayList<ItemListChannel>();
        mActionList = new ArrayList<>();
        mAnimationList = new ArrayList<>();
        mAdventureList = new ArrayList<>();
        mbiodocList = new ArrayList<>();
        mScifiList = new ArrayList<>();
        mComedyList = new ArrayList<>();
        mCrimeList = new ArrayList<>();
        mdraromList = new ArrayList<>();
        mFantasyList = new ArrayList<>();
        mwwList = new ArrayList<>();
        mThrillerList = new ArrayList<>();
        msmList = new ArrayList<>();
        mHorrorList = new ArrayList<>();
        mfhList = new ArrayList<>();
        mMisteryList = new ArrayList<>();


        fragmentManager = getActivity().getSupportFragmentManager();

        // The load starts only when a network is reported. execute runs onPreExecute right here on
        // the main thread, which is why mScrollView and progressBar have to be found above first.
        // The download runs in the background, and onPostExecute is posted back to the main
        // thread, so it cannot run before this method returns and the rows below have their layout
        // managers.
        if(DataUtilityJson.isNetworkAvailable(getActivity())){
            homeTask = new Home().execute(DataUtility.HOME_URL);
        }else{
            // With no network the task is never created, homeTask stays null and setResult never
            // runs. Every section then keeps whatever visibility the layout gives it, with empty
            // rows.
            showToast(getString(R.string.conne_msg1));
        }

        // A single decoration instance, built from the item_offset dimension, is added to all
        // fifteen rows.
        ItemDec itemDecoration = new ItemDec(getActivity(), R.dimen.item_offset);

        // Fixed size is off because row content arrives after creation. Nested scrolling is off so
        // the rows stay out of the NestedScrollView's nested scroll chain, while each row still
        // scrolls sideways on its own.
        mActionView.setHasFixedSize(false);
        mActionView.setNestedScrollingEnabled(false);
        // HORIZONTAL with reverseLayout false lays items out left to right in list order, so the
        // first item in the JSON array appears first.
        mActionView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mActionView.addItemDecoration(itemDecoration);

        // The same four-step setup repeats for each row. A new genre row needs this block too,
        // because a RecyclerView without a layout manager lays out no items.
        mAdventureView.setHasFixedSize(false);
        mAdventureView.setNestedScrollingEnabled(false);
        mAdventureView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mAdventureView.addItemDecoration(itemDecoration);

        mAnimationView.setHasFixedSize(false);
        mAnimationView.setNestedScrollingEnabled(false);
        mAnimationView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mAnimationView.addItemDecoration(itemDecoration);

        mbiodocView.setHasFixedSize(false);
        mbiodocView.setNestedScrollingEnabled(false);
        mbiodocView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mbiodocView.addItemDecoration(itemDecoration);

        mScifiView.setHasFixedSize(false);
        mScifiView.setNestedScrollingEnabled(false);
        mScifiView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mScifiView.addItemDecoration(itemDecoration);

        mComedyView.setHasFixedSize(false);
        mComedyView.setNestedScrollingEnabled(false);
        mComedyView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mComedyView.addItemDecoration(itemDecoration);

        mCrimeView.setHasFixedSize(false);
        mCrimeView.setNestedScrollingEnabled(false);
        mCrimeView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mCrimeView.addItemDecoration(itemDecoration);

        mdraromView.setHasFixedSize(false);
        mdraromView.setNestedScrollingEnabled(false);
        mdraromView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mdraromView.addItemDecoration(itemDecoration);

        mFantasyView.setHasFixedSize(false);
        mFantasyView.setNestedScrollingEnabled(false);
        mFantasyView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mFantasyView.addItemDecoration(itemDecoration);

        mwwView.setHasFixedSize(false);
        mwwView.setNestedScrollingEnabled(false);
        mwwView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mwwView.addItemDecoration(itemDecoration);

        mThrillerView.setHasFixedSize(false);
        mThrillerView.setNestedScrollingEnabled(false);
        mThrillerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mThrillerView.addItemDecoration(itemDecoration);

        msmView.setHasFixedSize(false);
        msmView.setNestedScrollingEnabled(false);
        msmView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        msmView.addItemDecoration(itemDecoration);

        mHorrorView.setHasFixedSize(false);
        mHorrorView.setNestedScrollingEnabled(false);
        mHorrorView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mHorrorView.addItemDecoration(itemDecoration);

        mfhView.setHasFixedSize(false);
        mfhView.setNestedScrollingEnabled(false);
        mfhView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mfhView.addItemDecoration(itemDecoration);

        mMisteryView.setHasFixedSize(false);
        mMisteryView.setNestedScrollingEnabled(false);
        mMisteryView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mMisteryView.addItemDecoration(itemDecoration);

        // bAction is read when the click happens, not when the listener is created. A click after
        // a successful load therefore sends the parsed id, and a click before any load has parsed
        // an action item sends a null Id.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every genre button builds the same intent: the category id under "Id" and a
                // display title under "name". The title is a literal written here, not the
                // category_name read from the JSON.
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bAction);
                intentcat.putExtra("name", "Watch Action");
                startActivity(intentcat);
            }
        });

        btnAdventure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bAdventure);
                intentcat.putExtra("name", "Watch Adventure");
                startActivity(intentcat);
            }
        });

        btnAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bAnimation);
                intentcat.putExtra("name", "Watch Animation");
                startActivity(intentcat);
            }
        });

        btnbiodoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bbiodoc);
                // Some titles, such as this one, name two genres and drop the "Watch" prefix the
                // others use. Each string is passed on exactly as written.
                intentcat.putExtra("name", "Biography - Documentary");
                startActivity(intentcat);
            }
        });

        btnScifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bScifi);
                intentcat.putExtra("name", "Watch Sci-Fi");
                startActivity(intentcat);
            }
        });

        btnComedy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bComedy);
                intentcat.putExtra("name", "Watch Comedy");
                startActivity(intentcat);
            }
        });

        btnCrime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bCrime);
                intentcat.putExtra("name", "Watch Crime");
                startActivity(intentcat);
            }
        });

        btndrarom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bdrarom);
                // The id and the title come from separate places: bdrarom is filled from
                // "drarom_channels" during parsing, while the title is fixed here. Renaming a
                // genre therefore means changing both the JSON key used in onPostExecute and this
                // literal.
                intentcat.putExtra("name", "Drama - Romance");
                startActivity(intentcat);
            }
        });

        btnFantasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bFantasy);
                intentcat.putExtra("name", "Watch Fantasy");
                startActivity(intentcat);
            }
        });

        btnww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bww);
                intentcat.putExtra("name", "Western - War");
                startActivity(intentcat);
            }
        });

        btnThriller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bThriller);
                intentcat.putExtra("name", "Watch Thriller");
                startActivity(intentcat);
            }
        });

        btnsm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view){
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bsm);
                intentcat.putExtra("name", "Sport - Musical");
                startActivity(intentcat);
            }
        });

        btnHorror.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view){
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bHorror);
                intentcat.putExtra("name", "Watch Horror");
                startActivity(intentcat);
            }
        });

        btnfh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view){
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                intentcat.putExtra("Id",bfh);
                intentcat.putExtra("name", "Family - History");
                startActivity(intentcat);
            }
        });

        btnMistery.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view){
                Intent intentcat = new Intent(getContext(), ActivityDetailCategory.class);
                // Reads bMistery, the id last written while parsing "Mistery_channels", the final
                // genre array. That array is parsed after all the others, so any JSONException
                // earlier in the parse leaves this id untouched.
                intentcat.putExtra("Id",bMistery);
                intentcat.putExtra("name", "Watch Mistery");
                startActivity(intentcat);
            }
        });

        // Opens ActivityMain with a plain intent that sets no flags, and this screen's activity is
        // not finished here.
        tombol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent kembali = new Intent(getContext(), ActivityMain.class);
                startActivity(kembali);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running belongs to this view; its result must not reach a detached
        // fragment or the lists of a later view.
        if (homeTask != null) {
            // Passing false does not interrupt the background thread, so the fetch in
            // doInBackground runs to its end. Once the task is cancelled, AsyncTask calls
            // onCancelled instead of onPostExecute, so none of the parsing, setResult or toast
            // code runs.
            homeTask.cancel(false);
        }
    }


    /**
     * Binds each genre list to its row and decides the row's visibility. It is called once per
     * completed load from onPostExecute, after a full parse or after one that stopped at a
     * JSONException. Example: if "action_channels" held three items and "Horror_channels" was
     * empty, the Action row gets an adapter over three items and shows its section, while the
     * Horror section is set to GONE.
     */
    private void setResult() {

        // The empty check decides both steps: an adapter is built only for a non-empty list, and a
        // genre with no items never gets one.
        if (!mActionList.isEmpty()){
            mActionAdapter = new AdapterChannel(getActivity(), mActionList);
            mActionView.setAdapter(mActionAdapter);
            raction.setVisibility(View.VISIBLE);
        }else {
            raction.setVisibility(View.GONE);
        }

        if (!mAdventureList.isEmpty()){
            mAdventureAdapter = new AdapterChannel(getActivity(), mAdventureList);
            mAdventureView.setAdapter(mAdventureAdapter);
            radventure.setVisibility(View.VISIBLE);
        }else {
            radventure.setVisibility(View.GONE);
        }

        if (!mAnimationList.isEmpty()){
            mAnimationAdapter = new AdapterChannel(getActivity(), mAnimationList);
            mAnimationView.setAdapter(mAnimationAdapter);
            ranimation.setVisibility(View.VISIBLE);
        }else {
            ranimation.setVisibility(View.GONE);
        }

        if (!mbiodocList.isEmpty()){
            mbiodocAdapter = new AdapterChannel(getActivity(), mbiodocList);
            mbiodocView.setAdapter(mbiodocAdapter);
            rbiodoc.setVisibility(View.VISIBLE);
        }else {
            rbiodoc.setVisibility(View.GONE);
        }

        // Sci-Fi, Crime and Horror use AdapterBig; every other genre uses AdapterChannel. Both
        // take the same activity and ItemListChannel list, so the choice here changes only which
        // adapter class renders the row.
        if (!mScifiList.isEmpty()){
            mScifiAdapter = new AdapterBig(getActivity(), mScifiList);
            mScifiView.setAdapter(mScifiAdapter);
            rScifi.setVisibility(View.VISIBLE);
        }else {
            rScifi.setVisibility(View.GONE);
        }

        if (!mComedyList.isEmpty()){
            mComedyAdapter = new AdapterChannel(getActivity(), mComedyList);
            mComedyView.setAdapter(mComedyAdapter);
            rComedy.setVisibility(View.VISIBLE);
        }else {
            rComedy.setVisibility(View.GONE);
        }

        // Same pattern with AdapterBig. The section's visibility is always set explicitly in one
        // branch or the other, so a GONE or VISIBLE state left over from the layout is replaced
        // once setResult runs.
        if (!mCrimeList.isEmpty()){
            mCrimeAdapter = new AdapterBig(getActivity(), mCrimeList);
            mCrimeView.setAdapter(mCrimeAdapter);
            rCrime.setVisibility(View.VISIBLE);
        }else {
            rCrime.setVisibility(View.GONE);
        }

        if (!mdraromList.isEmpty()){
            mdraromAdapter = new AdapterChannel(getActivity(), mdraromList);
            mdraromView.setAdapter(mdraromAdapter);
            rdrarom.setVisibility(View.VISIBLE);
        }else {
            rdrarom.setVisibility(View.GONE);
        }

        if (!mFantasyList.isEmpty()){
            mFantasyAdapter = new AdapterChannel(getActivity(), mFantasyList);
            mFantasyView.setAdapter(mFantasyAdapter);
            rFantasy.setVisibility(View.VISIBLE);
        }else {
            rFantasy.setVisibility(View.GONE);
        }

        if (!mwwList.isEmpty()){
            mwwAdapter = new AdapterChannel(getActivity(), mwwList);
            mwwView.setAdapter(mwwAdapter);
            rww.setVisibility(View.VISIBLE);
        }else {
            rww.setVisibility(View.GONE);
        }

        if (!mThrillerList.isEmpty()){
            mThrillerAdapter = new AdapterChannel(getActivity(), mThrillerList);
            mThrillerView.setAdapter(mThrillerAdapter);
            rThriller.setVisibility(View.VISIBLE);
        }else {
            rThriller.setVisibility(View.GONE);
        }

        if (!msmList.isEmpty()){
            msmAdapter = new AdapterChannel(getActivity(), msmList);
            msmView.setAdapter(msmAdapter);
            rsm.setVisibility(View.VISIBLE);
        }else {
            rsm.setVisibility(View.GONE);
        }

        if (!mHorrorList.isEmpty()){
            mHorrorAdapter = new AdapterBig(getActivity(), mHorrorList);
            mHorrorView.setAdapter(mHorrorAdapter);
            rHorror.setVisibility(View.VISIBLE);
        }else {
            rHorror.setVisibility(View.GONE);
        }

        if (!mfhList.isEmpty()){
            mfhAdapter = new AdapterChannel(getActivity(), mfhList);
            mfhView.setAdapter(mfhAdapter);
            rfh.setVisibility(View.VISIBLE);
        }else {
            rfh.setVisibility(View.GONE);
        }

        // Last genre checked. After this point every section of the fifteen has been set
        // explicitly to VISIBLE or GONE.
        if (!mMisteryList.isEmpty()){
            mMisteryAdapter = new AdapterChannel(getActivity(), mMisteryList);
            mMisteryView.setAdapter(mMisteryAdapter);
            rMistery.setVisibility(View.VISIBLE);
        }else {
            rMistery.setVisibility(View.GONE);
        }
    }

    /**
     * Long toast using the activity as context. It is called from onCreateView and onPostExecute,
     * both of which run on the main thread.
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The only network request of this screen. It takes the URL as its first parameter and hands
     * the raw response string to onPostExecute, where all parsing and view updates happen on the
     * main thread.
     */
    private class Home extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Content is hidden while loading so empty rows are not shown, and the progress bar
            // stays visible until onPostExecute.
            mScrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Only params[0] is used; any further arguments are ignored. This runs on a background
            // thread, so it must not touch views or the lists.
            return DataUtilityJson.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress bar is hidden and the content shown before the result is checked. The
            // no-data branch then hides the content again, leaving a blank area and a toast.
            progressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // null and an empty string are treated the same way, as no data.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.nodata));
                mScrollView.setVisibility(View.GONE);
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                try
                {
                    // Expected shape: a root object holding an object "CINEMO", which contains the
                    // array "update_list" and fifteen genre arrays. A missing key, a wrong type or
                    // a missing field throws JSONException and skips all later parsing. Example:
                    // if "Comedy_channels" is absent, the action, adventure, animation, biodoc and
                    // scifi lists are filled, Comedy and every genre after it stay empty, and
                    // setResult hides those sections.
                    JSONObject mainJson = new JSONObject(result);
                    JSONObject jsonLists = mainJson.getJSONObject("CINEMO");
                    JSONArray jsonUp = jsonLists.getJSONArray("update_list");
                    // Update entries need only "update_gambar" and "update_link"; those two keys
                    // are all that is read from each entry.
                    for (int i = 0; i < jsonUp.length(); i++) {
                        JSONObject objJsonUpdate = jsonUp.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setImage(objJsonUpdate.getString("update_gambar"));
                        objItem.setChannelUrl(objJsonUpdate.getString("update_link"));

                        mAdsList.add(objItem);
                    }
                    /* ======  Action ======= */
                    JSONArray jsonAction = jsonLists.getJSONArray("action_channels");
                    // Each item is added only after all ten fields and cat_id have been read. An
                    // item with a missing field is never half-added, while items before it in the
                    // same array stay in the list.
                    for (int i = 0; i < jsonAction.length(); i++) {
                        JSONObject objJsonAction = jsonAction.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        // The id is read with getInt and every other field as a string, including
                        // year.
                        objItem.setId(objJsonAction.getInt("id"));
                        objItem.setChannelName(objJsonAction.getString("channel_title"));
                        objItem.setChannelQuality(objJsonAction.getString("channel_quality"));
                        objItem.setImage(objJsonAction.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonAction.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonAction.getString("channel_subtitle"));
                        objItem.setDescription(objJsonAction.getString("channel_desc"));
                        objItem.setDirector(objJsonAction.getString("channel_director"));
                        objItem.setChannelYear(objJsonAction.getString("year"));
                        objItem.setCategoryName(objJsonAction.getString("category_name"));
                        // Overwritten on each item. Example: for three items with cat_id "4", "4"
                        // and "9", bAction ends as "9". An empty array leaves bAction with its
                        // previous value, which may be null or an id from an earlier load.
                        bAction = objJsonAction.getString("cat_id");

                        mActionList.add(objItem);
                    }

        /* ======  Adventure ======= */
                    JSONArray jsonAdventure = jsonLists.getJSONArray("adventure_channels");
                    // Parse order matters when parsing fails: a throw inside this loop keeps
                    // Action and any adventure items already added, and leaves every genre parsed
                    // later empty.
                    for (int i = 0; i < jsonAdventure.length(); i++) {
                        JSONObject objJsonAdventure = jsonAdventure.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonAdventure.getInt("id"));
                        objItem.setChannelName(objJsonAdventure.getString("channel_title"));
                        objItem.setChannelQuality(objJsonAdventure.getString("channel_quality"));
                        objItem.setImage(objJsonAdventure.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonAdventure.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonAdventure.getString("channel_subtitle"));
                        objItem.setDescription(objJsonAdventure.getString("channel_desc"));
                        objItem.setDirector(objJsonAdventure.getString("channel_director"));
                        objItem.setChannelYear(objJsonAdventure.getString("year"));
                        objItem.setCategoryName(objJsonAdventure.getString("category_name"));
                        bAdventure = objJsonAdventure.getString("cat_id");

                        mAdventureList.add(objItem);
                    }

                    /* ======  Animation ======= */
                    JSONArray jsonAnimation = jsonLists.getJSONArray("animation_channels");
                    // Keys are case-sensitive. The genre arrays mix lowercase names such as
                    // "animation_channels" with capitalized ones such as "Comedy_channels", and
                    // each must match the response exactly, or getJSONArray throws.
                    for (int i = 0; i < jsonAnimation.length(); i++) {
                        JSONObject objJsonAnimation = jsonAnimation.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonAnimation.getInt("id"));
                        objItem.setChannelName(objJsonAnimation.getString("channel_title"));
                        objItem.setChannelQuality(objJsonAnimation.getString("channel_quality"));
                        objItem.setImage(objJsonAnimation.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonAnimation.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonAnimation.getString("channel_subtitle"));
                        objItem.setDescription(objJsonAnimation.getString("channel_desc"));
                        objItem.setDirector(objJsonAnimation.getString("channel_director"));
                        objItem.setChannelYear(objJsonAnimation.getString("year"));
                        objItem.setCategoryName(objJsonAnimation.getString("category_name"));
                        bAnimation = objJsonAnimation.getString("cat_id");

                        mAnimationList.add(objItem);
                    }

                    /* ======  Biography & Documentary ======= */
                    JSONArray jsonbiodoc = jsonLists.getJSONArray("biodoc_channels");
                    // Reads "biodoc_channels". The matching button labels this genre "Biography -
                    // Documentary", and bbiodoc is the id it sends.
                    for (int i = 0; i < jsonbiodoc.length(); i++) {
                        JSONObject objJsonbiodoc = jsonbiodoc.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonbiodoc.getInt("id"));
                        objItem.setChannelName(objJsonbiodoc.getString("channel_title"));
                        objItem.setChannelQuality(objJsonbiodoc.getString("channel_quality"));
                        objItem.setImage(objJsonbiodoc.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonbiodoc.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonbiodoc.getString("channel_subtitle"));
                        objItem.setDescription(objJsonbiodoc.getString("channel_desc"));
                        objItem.setDirector(objJsonbiodoc.getString("channel_director"));
                        objItem.setChannelYear(objJsonbiodoc.getString("year"));
                        objItem.setCategoryName(objJsonbiodoc.getString("category_name"));
                        bbiodoc = objJsonbiodoc.getString("cat_id");

                        mbiodocList.add(objItem);
                    }

                    /* ======  Sci fi ======= */
                    JSONArray jsonScifi = jsonLists.getJSONArray("scifi_channels");
                    // Sci-Fi items carry the same fields as the other genres, although setResult
                    // renders them through AdapterBig.
                    for (int i = 0; i < jsonScifi.length(); i++) {
                        JSONObject objJsonScifi = jsonScifi.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonScifi.getInt("id"));
                        objItem.setChannelName(objJsonScifi.getString("channel_title"));
                        objItem.setChannelQuality(objJsonScifi.getString("channel_quality"));
                        objItem.setImage(objJsonScifi.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonScifi.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonScifi.getString("channel_subtitle"));
                        objItem.setDescription(objJsonScifi.getString("channel_desc"));
                        objItem.setDirector(objJsonScifi.getString("channel_director"));
                        objItem.setChannelYear(objJsonScifi.getString("year"));
                        objItem.setCategoryName(objJsonScifi.getString("category_name"));
                        bScifi = objJsonScifi.getString("cat_id");

                        mScifiList.add(objItem);
                    }
                    /* ======  Comedy ======= */
                    JSONArray jsonComedy = jsonLists.getJSONArray("Comedy_channels");
                    // Capitalized key. A response that uses "comedy_channels" instead would throw
                    // here and end parsing before Crime.
                    for (int i = 0; i < jsonComedy.length(); i++) {
                        JSONObject objJsonComedy = jsonComedy.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonComedy.getInt("id"));
                        objItem.setChannelName(objJsonComedy.getString("channel_title"));
                        objItem.setChannelQuality(objJsonComedy.getString("channel_quality"));
                        objItem.setImage(objJsonComedy.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonComedy.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonComedy.getString("channel_subtitle"));
                        objItem.setDescription(objJsonComedy.getString("channel_desc"));
                        objItem.setDirector(objJsonComedy.getString("channel_director"));
                        objItem.setChannelYear(objJsonComedy.getString("year"));
                        objItem.setCategoryName(objJsonComedy.getString("category_name"));
                        bComedy = objJsonComedy.getString("cat_id");

                        mComedyList.add(objItem);
                    }
                    /* ======  Crime ======= */
                    JSONArray jsonCrime = jsonLists.getJSONArray("Crime_channels");
                    // Crime is the second genre bound to AdapterBig. Parsing is identical to the
                    // AdapterChannel genres, so switching adapters needs no change here.
                    for (int i = 0; i < jsonCrime.length(); i++) {
                        JSONObject objJsonCrime = jsonCrime.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonCrime.getInt("id"));
                        objItem.setChannelName(objJsonCrime.getString("channel_title"));
                        objItem.setChannelQuality(objJsonCrime.getString("channel_quality"));
                        objItem.setImage(objJsonCrime.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonCrime.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonCrime.getString("channel_subtitle"));
                        objItem.setDescription(objJsonCrime.getString("channel_desc"));
                        objItem.setDirector(objJsonCrime.getString("channel_director"));
                        objItem.setChannelYear(objJsonCrime.getString("year"));
                        objItem.setCategoryName(objJsonCrime.getString("category_name"));
                        bCrime = objJsonCrime.getString("cat_id");

                        mCrimeList.add(objItem);
                    }
                    /* ======  Drama - Romance ======= */
                    JSONArray jsondrarom = jsonLists.getJSONArray("drarom_channels");
                    // Reads "drarom_channels", the genre the button labels "Drama - Romance".
                    for (int i = 0; i < jsondrarom.length(); i++) {
                        JSONObject objJsondrarom = jsondrarom.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsondrarom.getInt("id"));
                        objItem.setChannelName(objJsondrarom.getString("channel_title"));
                        objItem.setChannelQuality(objJsondrarom.getString("channel_quality"));
                        objItem.setImage(objJsondrarom.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsondrarom.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsondrarom.getString("channel_subtitle"));
                        objItem.setDescription(objJsondrarom.getString("channel_desc"));
                        objItem.setDirector(objJsondrarom.getString("channel_director"));
                        objItem.setChannelYear(objJsondrarom.getString("year"));
                        objItem.setCategoryName(objJsondrarom.getString("category_name"));
                        bdrarom = objJsondrarom.getString("cat_id");

                        mdraromList.add(objItem);
                    }
                    /* ======  Fantasy ======= */
                    JSONArray jsonFantasy = jsonLists.getJSONArray("Fantasy_channels");
                    // Fantasy items are appended in array order, which is the order they appear in
                    // the row.
                    for (int i = 0; i < jsonFantasy.length(); i++) {
                        JSONObject objJsonFantasy = jsonFantasy.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonFantasy.getInt("id"));
                        objItem.setChannelName(objJsonFantasy.getString("channel_title"));
                        objItem.setChannelQuality(objJsonFantasy.getString("channel_quality"));
                        objItem.setImage(objJsonFantasy.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonFantasy.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonFantasy.getString("channel_subtitle"));
                        objItem.setDescription(objJsonFantasy.getString("channel_desc"));
                        objItem.setDirector(objJsonFantasy.getString("channel_director"));
                        objItem.setChannelYear(objJsonFantasy.getString("year"));
                        objItem.setCategoryName(objJsonFantasy.getString("category_name"));
                        bFantasy = objJsonFantasy.getString("cat_id");

                        mFantasyList.add(objItem);
                    }
                    /* ======  Western - War ======= */
                    JSONArray jsonww = jsonLists.getJSONArray("ww_channels");
                    // Reads "ww_channels", the genre the button labels "Western - War".
                    for (int i = 0; i < jsonww.length(); i++) {
                        JSONObject objJsonww = jsonww.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonww.getInt("id"));
                        objItem.setChannelName(objJsonww.getString("channel_title"));
                        objItem.setChannelQuality(objJsonww.getString("channel_quality"));
                        objItem.setImage(objJsonww.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonww.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonww.getString("channel_subtitle"));
                        objItem.setDescription(objJsonww.getString("channel_desc"));
                        objItem.setDirector(objJsonww.getString("channel_director"));
                        objItem.setChannelYear(objJsonww.getString("year"));
                        objItem.setCategoryName(objJsonww.getString("category_name"));
                        bww = objJsonww.getString("cat_id");

                        mwwList.add(objItem);
                    }
                    /* ======  Thriller ======= */
                    JSONArray jsonThriller = jsonLists.getJSONArray("Thriller_channels");
                    // Thriller follows the same field set. Any item without "channel_director" or
                    // "year", for example, throws here and stops the parse.
                    for (int i = 0; i < jsonThriller.length(); i++) {
                        JSONObject objJsonThriller = jsonThriller.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonThriller.getInt("id"));
                        objItem.setChannelName(objJsonThriller.getString("channel_title"));
                        objItem.setChannelQuality(objJsonThriller.getString("channel_quality"));
                        objItem.setImage(objJsonThriller.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonThriller.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonThriller.getString("channel_subtitle"));
                        objItem.setDescription(objJsonThriller.getString("channel_desc"));
                        objItem.setDirector(objJsonThriller.getString("channel_director"));
                        objItem.setChannelYear(objJsonThriller.getString("year"));
                        objItem.setCategoryName(objJsonThriller.getString("category_name"));
                        bThriller = objJsonThriller.getString("cat_id");

                        mThrillerList.add(objItem);
                    }
                    /* ======  Sport - Music ======= */
                    JSONArray jsonsm = jsonLists.getJSONArray("sm_channels");
                    // Reads "sm_channels"; the matching button title reads "Sport - Musical".
                    for (int i = 0; i < jsonsm.length(); i++) {
                        JSONObject objJsonsm = jsonsm.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonsm.getInt("id"));
                        objItem.setChannelName(objJsonsm.getString("channel_title"));
                        objItem.setChannelQuality(objJsonsm.getString("channel_quality"));
                        objItem.setImage(objJsonsm.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonsm.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonsm.getString("channel_subtitle"));
                        objItem.setDescription(objJsonsm.getString("channel_desc"));
                        objItem.setDirector(objJsonsm.getString("channel_director"));
                        objItem.setChannelYear(objJsonsm.getString("year"));
                        objItem.setCategoryName(objJsonsm.getString("category_name"));
                        bsm = objJsonsm.getString("cat_id");

                        msmList.add(objItem);
                    }
                    /* ======  Horror ======= */
                    JSONArray jsonHorror = jsonLists.getJSONArray("Horror_channels");
                    // Horror is the third genre bound to AdapterBig.
                    for (int i = 0; i < jsonHorror.length(); i++) {
                        JSONObject objJsonHorror = jsonHorror.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonHorror.getInt("id"));
                        objItem.setChannelName(objJsonHorror.getString("channel_title"));
                        objItem.setChannelQuality(objJsonHorror.getString("channel_quality"));
                        objItem.setImage(objJsonHorror.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonHorror.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonHorror.getString("channel_subtitle"));
                        objItem.setDescription(objJsonHorror.getString("channel_desc"));
                        objItem.setDirector(objJsonHorror.getString("channel_director"));
                        objItem.setChannelYear(objJsonHorror.getString("year"));
                        objItem.setCategoryName(objJsonHorror.getString("category_name"));
                        bHorror = objJsonHorror.getString("cat_id");

                        mHorrorList.add(objItem);
                    }
                    /* ======  Family - History ======= */
                    JSONArray jsonfh = jsonLists.getJSONArray("fh_channels");
                    // Reads "fh_channels", the genre the button labels "Family - History".
                    for (int i = 0; i < jsonfh.length(); i++) {
                        JSONObject objJsonfh = jsonfh.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonfh.getInt("id"));
                        objItem.setChannelName(objJsonfh.getString("channel_title"));
                        objItem.setChannelQuality(objJsonfh.getString("channel_quality"));
                        objItem.setImage(objJsonfh.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonfh.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonfh.getString("channel_subtitle"));
                        objItem.setDescription(objJsonfh.getString("channel_desc"));
                        objItem.setDirector(objJsonfh.getString("channel_director"));
                        objItem.setChannelYear(objJsonfh.getString("year"));
                        objItem.setCategoryName(objJsonfh.getString("category_name"));
                        bfh = objJsonfh.getString("cat_id");

                        mfhList.add(objItem);
                    }
                    /* ======  Mistery ======= */
                    JSONArray jsonMistery = jsonLists.getJSONArray("Mistery_channels");
                    // The last genre array. Only when this loop finishes has the whole document
                    // parsed without a JSONException.
                    for (int i = 0; i < jsonMistery.length(); i++) {
                        JSONObject objJsonMistery = jsonMistery.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();

                        objItem.setId(objJsonMistery.getInt("id"));
                        objItem.setChannelName(objJsonMistery.getString("channel_title"));
                        objItem.setChannelQuality(objJsonMistery.getString("channel_quality"));
                        objItem.setImage(objJsonMistery.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonMistery.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonMistery.getString("channel_subtitle"));
                        objItem.setDescription(objJsonMistery.getString("channel_desc"));
                        objItem.setDirector(objJsonMistery.getString("channel_director"));
                        objItem.setChannelYear(objJsonMistery.getString("year"));
                        objItem.setCategoryName(objJsonMistery.getString("category_name"));
                        bMistery = objJsonMistery.getString("cat_id");

                        mMisteryList.add(objItem);
                    }
                }
                catch (JSONException e)
                {
                    // The exception is only printed: no toast is shown, and execution falls
                    // through to setResult with whatever was parsed before the failure.
                    e.printStackTrace();
                }

                // Runs after a full parse and after a JSONException alike. It is not reached on
                // the no-data branch, so in that case the sections keep their layout visibility
                // while the scroll view stays hidden.
                setResult();

            }
        }
    }
}
