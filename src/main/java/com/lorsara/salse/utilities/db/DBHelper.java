/*
 * Creates and migrates the app's local SQLite database through the SQLiteOpenHelper lifecycle. On
 * a fresh install, onCreate builds five tables at the current schema, version 2, including the
 * store table's memo column. An install still at version 1 instead reaches onUpgrade, which adds
 * only that column and then calls StoreHelper. Table and column names come from companion objects
 * of StoreDBController, MemberCenterListController and TableName, so the create and alter
 * statements agree only as long as those names do. The Context passed in is kept because the
 * upgrade path needs it to construct StoreHelper.
 */
package com.lorsara.salse.utilities.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorsara.salse.utilities.StoreHelper;

import timber.log.Timber;

public class DBHelper extends SQLiteOpenHelper {
    private String TAG = "DBHelper";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, with the stored
     * version as oldVersion. Each new version needs both a case in onUpgrade and the matching
     * change in initDB, because new installs skip onUpgrade entirely.
     */
    private static final int _DB_VERSION = 2;
    public static final String DB_DATABASE_NAME = "senaoonline2.db";
    /**
     * Used only to build a StoreHelper during onUpgrade; it holds whatever Context the caller
     * passed, for the helper's lifetime.
     */
    private Context mContext = null;

    public DBHelper(Context context) {
        super(context, DB_DATABASE_NAME, null, _DB_VERSION);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database has no schema yet. SQLiteOpenHelper runs it inside a
        // transaction and records version 2 only if it returns without throwing.
        initDB(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        Timber.tag(TAG).d("DBHelper.onUpgrade");
        // Cases are keyed by the version being left and fall through. A database at version 1 runs
        // the case 1 step and would continue into any later steps added below; any other
        // oldVersion does nothing.
        switch (oldVersion) {
            case 1: {
                try {
                    // Adds the memo column that initDB already includes, bringing a version 1
                    // store table to the version 2 shape; existing rows get NULL in it.
                    String sql = "ALTER TABLE " + StoreDBController.Companion.getTABLE_NAME() +
                            " ADD COLUMN " + StoreDBController.Companion.getCOLUMN_NAME_MEMO() +
                            " VARCHAR NULL";
                    db.execSQL(sql);
                    Timber.tag(TAG).i("Database upgraded from version oldVersion:" + oldVersion + "" +
                            "to newVersion:" + newVersion);
                    // Runs only after the column exists, within the same upgrade call, so an
                    // exception here also lands in the catch below.
                    StoreHelper storeHelper = new StoreHelper(mContext);
                    storeHelper.getStoreListWhenDBUpgrade();
                } catch (Exception e) {
                    Timber.tag(TAG).i("Database upgrade failed: %s", e);
                    Timber.tag(TAG).i("Database restore failed after failed upgrade");
                    // Rethrowing lets the exception leave onUpgrade, so SQLiteOpenHelper rolls
                    // back its upgrade transaction. The stored version stays at 1, the caller
                    // opening the database gets the exception, and the next open attempts the
                    // upgrade again.
                    throw e;
                }
            }
            // fall through all subsequent cases
            default:
                break;
        }

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        Timber.tag(TAG).d("onOpen");
    }

    /**
     * Builds the whole current schema in one pass, so its column lists must already hold every
     * column that later versions add through onUpgrade. Each table gets an autoincrement _id key
     * plus nullable VARCHAR columns.
     */
    private void initDB(SQLiteDatabase db) {
        // The store table keeps opening hours as text, with day, from, to and break-time columns
        // for each weekday. Every column is nullable, so rows can be written with any subset
        // filled, and memo sits last to match the column onUpgrade appends.
        db.execSQL(
                "CREATE TABLE " + StoreDBController.Companion.getTABLE_NAME()
                        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_STORE_ID() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_STORE_NAME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_STORE_TEL() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_COUNTY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_DISTRICT() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_ADDRESS() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_LAT() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_LON() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TYPE_ID() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TYPE_NAME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TYPE_SHORT_NAME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_HOURS() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_HOURS_HOLIDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_LOCATION_ID() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_LOCATION_NAME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_LOGISTICS_AREA() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SERVICE_BY_SALE() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SERVICE_BY_AGENT() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SERVICE_BY_TELECOM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SERVICE_BY_REPAIR() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SERVICE_BY_RECOVER() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_DISTANCE() + " VARCHAR NULL, " +
                        StoreDBController.Companion.getCOLUMN_NAME_TYPE_ORDER() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_MONDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_MON_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_MON_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_MON_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TUESDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TUE_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TUE_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_TUE_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_WEDNESDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_WED_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_WED_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_WED_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_THURSDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_THU_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_THU_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_THU_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_FRIDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_FRI_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_FRI_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_FRI_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SATURDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SAT_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SAT_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SAT_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SUNDAY() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SUN_FROM() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SUN_TO() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_SUN_BREAK_TIME() + " VARCHAR NULL," +
                        StoreDBController.Companion.getCOLUMN_NAME_MEMO() + " VARCHAR NULL)");

        // This statement and the three after it run in order inside onCreate's transaction, so a
        // failure in any of them leaves no table behind. The last three mix literal table and
        // column names with a first column taken from TableName. The taiwanArea island column is
        // declared with no type, which SQLite accepts.
        db.execSQL(
                "CREATE TABLE " + MemberCenterListController.Companion.getTABLE_NAME()
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        MemberCenterListController.Companion.getCOLUMN_FUNCTION_GROUP_NAME() + " VARCHAR NULL," +
                        MemberCenterListController.Companion.getCOLUMN_FUNCTION_NAME() + " VARCHAR NULL," +
                        MemberCenterListController.Companion.getCOLUMN_FUNCTION_IMAGE() + " VARCHAR NULL," +
                        MemberCenterListController.Companion.getCOLUMN_FUNCTION_URL_SCHEMA() + " VARCHAR NULL," +
                        MemberCenterListController.Companion.getCOLUMN_NAME_INSERT_TIME() + " VARCHAR NULL)"
        );

        // TAIWAN AREA TABLE
        db.execSQL("CREATE TABLE " + "taiwanArea" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                TableName.Companion.getCityName() + " VARCHAR NULL," +
                "districtZipCode" + " VARCHAR NULL," +
                "districtShipId" + " VARCHAR NULL," +
                "districtName" + " VARCHAR NULL," +
                "districtLng" + " VARCHAR NULL," +
                "districtLat" + " VARCHAR NULL," +
                "districtIsIsland" + " NULL)");

        //BANK TABLE
        db.execSQL("CREATE TABLE " + "bankInfo" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                TableName.Companion.getBankCode() + " VARCHAR NULL," +
                "bankName" + " VARCHAR NULL," +
                "branchCode" + " VARCHAR NULL," +
                "branchName" + " VARCHAR NULL)");

        //RETURN REASON
        db.execSQL("CREATE TABLE " + "returnReason" + " (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                TableName.Companion.getReasonCode() + " VARCHAR NULL," +
                "reasonDesc" + " VARCHAR NULL," +
                "reasonDetailCode" + " VARCHAR NULL," +
                "reasonDetailDesc" + " VARCHAR NULL)");

    }

}
