/*
 * Shows a debug screen of the ad slot setup held by AdDataManager. When AdDataManager reports its
 * data as loaded, a summary text is built from the config entries. loadAdData then turns each raw
 * slot map into a SlotData holding AdIntegration entries, and files it into one of five lists by
 * its type string. Each list gets its own ScrollFitListView through an adapter from createAdapter,
 * and each count label's text is used as a format pattern for its list's size. Tapping a row's
 * button passes that row's SlotData to APADDebugRunActivity.start.
 */
package com.ap.android.trunk.sdk.debug.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.ad.utils.AdDataManager;
import com.ap.android.trunk.sdk.ad.utils.DrawableProvider;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.debug.widget.ScrollFitListView;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps view references and five slot lists as instance state. loadAdData fills the lists and the
 * adapters read them, so the lists must be filled before the adapters draw rows.
 */
public class APADDebugActivity extends Activity {

    /**
     * Log tag passed to LogUtils in loadAdData.
     */
    private static final String TAG = StringDecoder
            .decode(new byte[]{}, new byte[]{});

    // 配置数据
    private TextView summaryText;

    private TextView                headerLabelFour;
    private ScrollFitListView       listFour;
    private TextView                countLabelFour;
    /**
     * Holds slots whose type matched the fourth comparison in loadAdData. The adapter for listFour
     * reads this same list object.
     */
    private List<SlotData>          slotsFour = new ArrayList<>();

    private TextView                infoLabelThree;
    private ScrollFitListView       listOne;
    private TextView                countLabelOne;
    /**
     * Holds slots whose type matched the first comparison in loadAdData. It is shown through
     * listOne and counted by countLabelOne.
     */
    private List<SlotData>          slotsOne = new ArrayList<>();

    private TextView                headerLabelTwo;
    private ScrollFitListView       listTwo;
    private TextView                countLabelTwo;
    /**
     * Holds slots matched by the second comparison, shown through listTwo.
     */
    private List<SlotData>          slotsTwo = new ArrayList<>();

    private TextView                headerLabelThree;
    private ScrollFitListView       listThree;
    private TextView                countLabelThree;
    /**
     * Holds slots matched by the third comparison, shown through listThree.
     */
    private List<SlotData>          slotsThree = new ArrayList<>();

    private TextView                infoLabelTwo;
    private ScrollFitListView       listFive;
    private TextView                countLabelFive;
    /**
     * Holds slots matched by the fifth comparison, shown through listFive.
     */
    private List<SlotData>          slotsFive = new ArrayList<>();

    private TextView                infoLabelOne;
    private TextView                headerLabelFive;


    private static final String KEY_SLOT_TYPE               = StringDecoder
            .decode(new byte[]{}, new byte[]{});
    private static final String KEY_INTEGRATIONS            = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Set once in onCreate from getLayoutInflater. The adapters' getView uses it to inflate rows,
     * so it must be set before any list draws.
     */
    private LayoutInflater inflater;

    /**
     * In onCreate and refreshState exactly one of emptyView and contentView is visible: emptyView
     * while AdDataManager has no loaded data, contentView once it has.
     */
    private View emptyView;
    private View contentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate and setContentView, so the full-screen setting is
        // applied before any layout is attached.
        CoreUtils.setFullScreenUseStatus(this);
        super.onCreate(savedInstanceState);

        // The layout and every view below are found by resource name through IdentifierGetter
        // rather than compile-time R constants.
        setContentView(
                IdentifierGetter.getLayoutIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));

        // The inflater is cached here for the row views inflated in createAdapter's getView.
        inflater = getLayoutInflater();

        // 配置数据
        summaryText = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{},
                        new byte[]{})));

        // Each count label's starting text is later used as a format pattern, so it must contain
        // one placeholder for a string.
        countLabelOne = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        countLabelTwo = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        countLabelThree = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        countLabelFour = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));

        // listFour is looked up further down, together with headerLabelFour.
        listOne = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listTwo = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listThree = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listFive = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));

        countLabelFive = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));


        // contentView and emptyView are looked up before the loaded check below, because it
        // toggles their visibility.
        contentView = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        emptyView = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));

        headerLabelFour = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listFour = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));


        // Content is built only when AdDataManager reports loaded data. Otherwise the empty view
        // is shown and no list gets an adapter.
        if (AdDataManager.getInstance().isLoaded()) {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

            summaryText.setText(buildSummaryText());

            // 配置并加载下列数据
            loadAdData();

            listOne.setAdapter(createAdapter(slotsOne));
            listTwo.setAdapter(createAdapter(slotsTwo));
            listThree.setAdapter(createAdapter(slotsThree));
            listFour.setAdapter(createAdapter(slotsFour));
            listFive.setAdapter(createAdapter(slotsFive));

            // The label's current text is the format pattern and the list size is its one string
            // argument. For example, a pattern "Slots: %s" with 3 slots gives "Slots: 3". The
            // result replaces the pattern, so running this line again formats the already
            // filled-in text.
            countLabelOne.setText(String.format(countLabelOne.getText().toString(), "" + slotsOne.size()));
            countLabelTwo.setText(String.format(countLabelTwo.getText().toString(), "" + slotsTwo.size()));
            countLabelThree.setText(String.format(countLabelThree.getText().toString(), "" + slotsThree.size()));
            countLabelFour.setText(String.format(countLabelFour.getText().toString(), "" + slotsFour.size()));
            countLabelFive.setText(String.format(countLabelFive.getText().toString(), "" + slotsFive.size()));

        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the raw slot maps from AdDataManager and appends a SlotData for each to the matching
     * list. The lists are not cleared first.
     */
    private void loadAdData() {

        List<Map<String, Object>> slots = AdDataManager.getSlots();
        // If there are no slots, the lists are left unchanged, and callers still set adapters over
        // them.
        if (slots == null) {
            return;
        }

        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slots);
        // A single try wraps the whole loop. Any exception, such as a failed cast of a map value,
        // ends processing for the remaining slots, while slots already added stay in their lists.
        try {
            for (Map<String, Object> slotInfo : slots) {
                SlotData slotData = new SlotData();
                // Title and type are cast to String. A value of another type throws
                // ClassCastException, which the catch below handles.
                slotData.title = (String) slotInfo.get(StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                slotData.type = (String) slotInfo
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                List<AdIntegration> integrations = new ArrayList<>();
                // Unchecked cast of the integration list. A slot without this entry is skipped by
                // the continue, so it appears in no list.
                List<Map<String, Object>> integrationInfos = (List<Map<String, Object>>) slotInfo
                        .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (integrationInfos == null) {
                    continue;
                }

                for (Map<String, Object> integrationInfo : integrationInfos) {
                    // Each integration map is copied into an AdIntegration. Its constructor throws
                    // if the weight entry is missing or is not an Integer.
                    AdIntegration adIntegration = new AdIntegration(integrationInfo);
                    integrations.add(adIntegration);
                }
                slotData.integrations = integrations;


                // Sort the slot into the list that matches its type
                String type = slotData.type;
                // Types are compared in a fixed order and the first match wins. A slot whose type
                // matches none of the five is dropped, and a null type throws
                // NullPointerException, which ends the loop through the catch.
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    slotsOne.add(slotData);
                } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    slotsTwo.add(slotData);
                } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    slotsThree.add(slotData);
                } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    slotsFour.add(slotData);
                } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    slotsFive.add(slotData);
                }
            }
        }catch (Exception e){
            // The exception is logged with an empty message. The method then returns normally with
            // whatever was added.
            LogUtils.e(TAG,"",e);
        }
    }

    /**
     * Repeats onCreate's loaded check and list setup on views already bound. It does not call
     * setContentView or look views up again.
     */
    private void refreshState() {

        if (AdDataManager.getInstance().isLoaded()) {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            summaryText.setText(buildSummaryText());
            // 配置并加载下列数据
            loadAdData();

            listOne.setAdapter(createAdapter(slotsOne));
            listTwo.setAdapter(createAdapter(slotsTwo));
            listThree.setAdapter(createAdapter(slotsThree));
            listFour.setAdapter(createAdapter(slotsFour));
            listFive.setAdapter(createAdapter(slotsFive));

            countLabelOne.setText(String.format(countLabelOne.getText().toString(), "" + slotsOne.size()));
            countLabelTwo.setText(String.format(countLabelTwo.getText().toString(), "" + slotsTwo.size()));
            countLabelThree.setText(String.format(countLabelThree.getText().toString(), "" + slotsThree.size()));
            countLabelFour.setText(String.format(countLabelFour.getText().toString(), "" + slotsFour.size()));
            countLabelFive.setText(String.format(countLabelFive.getText().toString(), "" + slotsFive.size()));
        } else {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one line per config map from two of its entries, each put through its own format
     * pattern. For example, two configs give two lines, each ending in "\n", with the final
     * newline kept.
     */
    private static String buildSummaryText() {
        StringBuilder sb = new StringBuilder();
        List<Map<String, Object>> configs = AdDataManager.getConfigs();
        AdDataManager.getSlots();

        // A null config list gives an empty summary. An empty list also gives an empty string,
        // because the loop appends nothing.
        if (configs == null || configs.size() < 0) {
            return "";
        }

        for (Map<String, Object> config : configs) {
            // Both values are cast to String. A non-String entry throws ClassCastException to the
            // caller, since this method has no catch.
            String key = (String) config
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String value = (String) config
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key));
            sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Runs the loaded-branch steps of refreshState without the loaded check and without changing
     * visibility. It assumes the views are already bound.
     */
    private void reload() {

        summaryText.setText(buildSummaryText());
        loadAdData();

        listOne.setAdapter(createAdapter(slotsOne));
        listTwo.setAdapter(createAdapter(slotsTwo));
        listThree.setAdapter(createAdapter(slotsThree));
        listFour.setAdapter(createAdapter(slotsFour));
        listFive.setAdapter(createAdapter(slotsFive));

        countLabelOne.setText(String.format(countLabelOne.getText().toString(), "" + slotsOne.size()));
        countLabelTwo.setText(String.format(countLabelTwo.getText().toString(), "" + slotsTwo.size()));
        countLabelThree.setText(String.format(countLabelThree.getText().toString(), "" + slotsThree.size()));
        countLabelFour.setText(String.format(countLabelFour.getText().toString(), "" + slotsFour.size()));
        countLabelFive.setText(String.format(countLabelFive.getText().toString(), "" + slotsFive.size()));
    }

    /**
     * Puts new adapters over the current lists and reformats the count labels without reading
     * AdDataManager again.
     */
    private void refreshLists() {

        listOne.setAdapter(createAdapter(slotsOne));
        listTwo.setAdapter(createAdapter(slotsTwo));
        listThree.setAdapter(createAdapter(slotsThree));
        listFour.setAdapter(createAdapter(slotsFour));
        listFive.setAdapter(createAdapter(slotsFive));

        countLabelOne.setText(String.format(countLabelOne.getText().toString(), "" + slotsOne.size()));
        countLabelTwo.setText(String.format(countLabelTwo.getText().toString(), "" + slotsTwo.size()));
        countLabelThree.setText(String.format(countLabelThree.getText().toString(), "" + slotsThree.size()));
        countLabelFour.setText(String.format(countLabelFour.getText().toString(), "" + slotsFour.size()));
        countLabelFive.setText(String.format(countLabelFive.getText().toString(), "" + slotsFive.size()));
    }

    /**
     * Repeats onCreate's view lookups. It finds views only after setContentView has attached the
     * layout.
     */
    private void bindViews() {

        summaryText = findViewById(
                IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{},
                        new byte[]{})));

        countLabelOne = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        countLabelTwo = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        countLabelThree = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        countLabelFour = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));

        listOne = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listTwo = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listThree = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listFive = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));

        countLabelFive = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})));

        contentView = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        emptyView = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));

        headerLabelFour = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        listFour = findViewById(IdentifierGetter.getIDIdentifier(this,
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Returns an adapter that reads the given list on every call instead of copying it. Changes to
     * that list therefore show up the next time the list view asks the adapter.
     */
    private BaseAdapter createAdapter(final List<SlotData> slots) {
        return new BaseAdapter() {
            @Override
            public final int getCount() {
                return slots.size();
            }

            @Override
            public final Object getItem(int position) {
                return slots.get(position);
            }

            @Override
            public final long getItemId(int id) {
                // The row position doubles as its id.
                return id;
            }

            @Override
            public final View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated only when no recycled view is offered. attachToRoot is
                // false because the list view adds the row itself.
                if (convertView == null) {
                    convertView = inflater.inflate(IdentifierGetter.getLayoutIdentifier(APADDebugActivity.this, StringDecoder.decode(
                            new byte[]{}, new byte[]{})), parent,
                            false);
                }

                // A view without a tag gets a fresh ViewHolder, which looks up its three child
                // views again.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder(convertView);
                }

                final SlotData slotData = (SlotData) getItem(position);
                holder.titleView.setText(slotData.title);

                TextView detailTextView = holder.contentView;
                StringBuilder sb = new StringBuilder();
                // Each integration adds three lines: a header with platform and unitId, the name;
                // then adUnit; then weight. Each line ends in "\n".
                List<AdIntegration> iteles = slotData.integrations;
                for (AdIntegration ite : iteles) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            ite.platform, ite.unitId));
                    sb.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                    sb.append(ite.name);
                    sb.append("\n");
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(ite.adUnit);
                    sb.append("\n");
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(ite.weight);
                    sb.append("\n");
                }
                // The last newline is removed. For example, two integrations give six newlines and
                // five are kept. With no integrations the builder is empty and nothing is removed.
                if (sb.toString().length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                detailTextView.setText(sb.toString());

                // The listener is set again on every bind and captures this position's slotData,
                // so a recycled row opens its current slot and not an earlier one.
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        APADDebugRunActivity.start(APADDebugActivity.this, slotData);
                    }
                });
                holder.actionButton.setBackgroundDrawable(DrawableProvider.buttonBackground());
                return convertView;
            }
        };
    }

    /**
     * This is an inner class because resolving ids needs APADDebugActivity.this as the context.
     */
    final class ViewHolder {

        TextView    titleView;
        TextView    contentView;
        Button      actionButton;

        public ViewHolder(View view) {

            titleView = view
                    .findViewById(IdentifierGetter.getIDIdentifier(APADDebugActivity.this, StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            contentView = view
                    .findViewById(IdentifierGetter.getIDIdentifier(APADDebugActivity.this, StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            actionButton = view.findViewById(IdentifierGetter
                    .getIDIdentifier(APADDebugActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Carries one slot's type, title and integrations to the row views and to
     * APADDebugRunActivity.start. loadAdData writes its fields directly.
     */
    public static class SlotData implements Serializable {

        String type;
        String title;
        /**
         * Starts as an empty list. loadAdData replaces it with the slot's parsed integrations.
         */
        List<AdIntegration> integrations = new ArrayList<>();

        private List<AdIntegration> getIntegrations() {
            return integrations;
        }

        private String getType() {
            return type;
        }

        private String getTitle() {
            return title;
        }

        /**
         * Builds the same three-lines-per-integration text that getView builds, and trims the
         * final newline in the same way.
         */
        private String buildDetails() {
            StringBuilder sb = new StringBuilder();
            for (AdIntegration ite : integrations) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        ite.platform, ite.unitId));
                sb.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                sb.append(ite.name);
                sb.append("\n");
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(ite.adUnit);
                sb.append("\n");
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(ite.weight);
                sb.append("\n");
            }
            if (sb.toString().length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }

        private void setIntegrations(List<AdIntegration> integrations) {
            this.integrations = integrations;
        }

        private void setTitle(String title) {
            this.title = title;
        }

        private void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One integration of a slot, copied field by field from its raw map. It is Serializable like
     * SlotData, which holds it in a list.
     */
    public static class AdIntegration implements Serializable {

        String name;
        String platform;
        private String appId;
        private String appKey;
        int weight;
        String adUnit;
        String unitId;

        /**
         * Reads each field from the map by its own key. String fields that are missing become
         * null, but weight is unboxed from Integer. A missing weight throws NullPointerException,
         * and a non-Integer weight throws ClassCastException.
         */
        public AdIntegration(Map<String, Object> integrationInfo) {

            this.name = (String) integrationInfo
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.platform = (String) integrationInfo.get(StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            this.appId = (String) integrationInfo
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.appKey = (String) integrationInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.weight = (Integer) integrationInfo.get(StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            this.adUnit = (String) integrationInfo
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.unitId = (String) integrationInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private String getName() {
            return name;
        }

        private String getPlatform() {
            return platform;
        }

        private String getAppId() {
            return appId;
        }

        private int getWeight() {
            return weight;
        }

        private String getAdUnit() {
            return adUnit;
        }

        private String getUnitId() {
            return unitId;
        }

        private String getAppKey() {
            return appKey;
        }
    }
}
