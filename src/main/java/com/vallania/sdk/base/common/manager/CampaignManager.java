/*
 * SQLite store of ad responses: each row keeps the ad's id, ad unit, creation time and full JSON.
 * insert writes an ad; getValidCampaigns reads a unit's rows newest first, rebuilds each
 * AdResponse, skips shown ones and deletes expired ones after the cursor closes; the async variant
 * runs that query on the IO pool. Failures are logged and become false or an empty list.
 */
package com.vallania.sdk.base.common.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.campaign.db.CampaignQueryCallback;
import com.vallania.sdk.base.common.executor.IoExecutors;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The loaded ads (campaigns) kept in a database, by ad unit, so they outlive the process. Valid
 * campaigns are those not expired and not shown (status 2), newest first.
 */
public final class CampaignManager extends SQLiteOpenHelper {
    private static volatile CampaignManager instance;

    private CampaignManager(Context context) {
        super(context, "vallania_campaigns.db", null, 1);
    }

    public static CampaignManager getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (CampaignManager.class) {
                if (instance == null) {
                    instance = new CampaignManager(AppContextHolder.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE campaign (id TEXT PRIMARY KEY, unit_id TEXT, create_time INTEGER, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema version change drops all stored ads.
        db.execSQL("DROP TABLE IF EXISTS campaign");
        onCreate(db);
    }

    /** Stores the ad under its unit, replacing an ad with the same id. */
    public boolean insert(AdResponse adResponse) {
        try {
            ContentValues values = new ContentValues();
            values.put("id", adResponse.getId());
            values.put("unit_id", adResponse.getAdUnitId());
            values.put("create_time", adResponse.getCreateTime());
            values.put("json", adResponse.toJsonString());
            // CONFLICT_REPLACE overwrites the row with the same id; insertWithOnConflict returns
            // -1 on failure, which becomes false.
            return getWritableDatabase().insertWithOnConflict("campaign", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [CampaignManager] insert failed: ", e));
            return false;
        }
    }

    /** Removes the ad with this id. */
    public void delete(String id) {
        try {
            getWritableDatabase().delete("campaign", "id = ?", new String[]{id});
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [CampaignManager] delete failed: ", e));
        }
    }

    /** At most limit valid ads of the unit, newest first; expired ones are removed on the way. */
    public ArrayList<AdResponse> getValidCampaigns(int limit, String unitId) {
        ArrayList<AdResponse> result = new ArrayList<>();
        ArrayList<String> expired = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("campaign", new String[]{"id", "json"},
                "unit_id = ?", new String[]{String.valueOf(unitId)}, null, null, "create_time DESC")) {
            // The limit counts only valid ads: with limit 1, expired and shown rows are passed
            // over until the first valid one, and later rows are not read or cleaned up.
            while (cursor.moveToNext() && result.size() < limit) {
                AdResponse ad = AdResponse.fromJson(new JSONObject(cursor.getString(1)));
                if (ad.isExpire()) {
                    expired.add(cursor.getString(0));
                } else if (ad.getStatus() != 2) {
                    result.add(ad);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [CampaignManager] query failed: ", e));
        }
        // Deletion waits until try-with-resources has closed the cursor, and it also runs after a
        // failed query for the ids gathered so far.
        for (String id : expired) {
            delete(id);
        }
        return result;
    }

    /** getValidCampaigns(1, unitId) on the IO pool; the callback gets the list there. */
    public void getValidCampaignsByPositionAsync(final String unitId, final CampaignQueryCallback callback) {
        IoExecutors.execute(() -> {
            try {
                // The query catches its own errors, so onError is reached only when onComplete
                // itself throws.
                callback.onComplete(getValidCampaigns(1, unitId));
            } catch (Exception e) {
                callback.onError(e);
            }
        }, "getValidCampaignsByPositionAsync");
    }
}
