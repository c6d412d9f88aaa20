package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fennorix.virtual.Ayuda.FaqItem;
import strings.StringDecryptor;

import java.util.ArrayList;

/**
 * The app's local SQLite store of the help content: FAQ subcategories and FAQs (filled by
 * UpdateResponseHandler), specialities (filled by callbacks.ResponseCallback and
 * HelpDetailFragment) and the FAQ answers that HelpDetailFragment caches. One open database is
 * shared through the static fields, as the callers use them.
 * Table and column names are the hidden names of the sites that write the rows.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /** The subcategory table and its columns, as UpdateResponseHandler writes them. */
    static final String SUBCATEGORIES = StringDecryptor.decrypt(-2116465874719395483L);
    static final String SUB_ID = StringDecryptor.decrypt(-2116599409547595419L);
    static final String SUB_ORDER = StringDecryptor.decrypt(-2116599452497268379L);
    static final String SUB_TITLE = StringDecryptor.decrypt(-2116599482562039451L);
    static final String SUB_IMAGE = StringDecryptor.decrypt(-2116599534101647003L);

    /** The FAQ table and its columns, as UpdateResponseHandler writes them. */
    static final String FAQS = StringDecryptor.decrypt(-2116465088740380315L);
    static final String FAQ_ID = StringDecryptor.decrypt(-2116600122512166555L);
    static final String FAQ_ORDER = StringDecryptor.decrypt(-2116600152576937627L);
    static final String FAQ_CATEGORY = StringDecryptor.decrypt(-2116600225591381659L);
    static final String FAQ_SUBCATEGORY = StringDecryptor.decrypt(-2116600294310858395L);
    static final String FAQ_TEXT = StringDecryptor.decrypt(-2116600375915237019L);
    static final String FAQ_ANSWER = StringDecryptor.decrypt(-2116600401685040795L);

    /** The speciality table, as HelpDetailFragment writes it. */
    static final String SPECIALITIES = StringDecryptor.decrypt(-2116467287763635867L);

    /** The FAQ answers' table, as HelpDetailFragment caches them. */
    static final String ANSWERS = StringDecryptor.decrypt(-2116467085900172955L);

    static final String NAME = "help.db";
    static final int VERSION = 1;

    public static DatabaseHelper instance;
    public static SQLiteDatabase db;
    public static SQLiteDatabase database;

    DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    /** Opens the shared database once and returns its helper. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
            db = instance.getWritableDatabase();
            database = db;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE " + SUBCATEGORIES + " (" + SUB_ID + " INTEGER PRIMARY KEY, "
                + SUB_ORDER + " INTEGER, " + SUB_TITLE + " TEXT, " + SUB_IMAGE + " TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE " + FAQS + " (" + FAQ_ID + " INTEGER PRIMARY KEY, "
                + FAQ_ORDER + " INTEGER, " + FAQ_CATEGORY + " TEXT, " + FAQ_SUBCATEGORY + " TEXT, "
                + FAQ_TEXT + " TEXT, " + FAQ_ANSWER + " TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE " + SPECIALITIES
                + " (id_speciality INTEGER PRIMARY KEY, title TEXT, response TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE " + ANSWERS + " (id_faq INTEGER PRIMARY KEY, importance_order INTEGER, "
                + "cat_description TEXT, subcat_description TEXT, title TEXT, response TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SUBCATEGORIES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + FAQS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SPECIALITIES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ANSWERS);
        onCreate(sqLiteDatabase);
    }

    /** Every stored FAQ, in its importance order. */
    public static ArrayList<FaqItem> getFullList() {
        ArrayList<FaqItem> list = new ArrayList<>();
        Cursor cursor = db.query(FAQS, new String[]{FAQ_ID, FAQ_ORDER, FAQ_SUBCATEGORY, FAQ_TEXT, FAQ_ANSWER},
                null, null, null, null, FAQ_ORDER);
        try {
            while (cursor.moveToNext()) {
                FaqItem item = new FaqItem();
                item.idFaq = cursor.getInt(0);
                item.orden = cursor.getInt(1);
                item.subcategoria = cursor.getString(2);
                item.detalle = cursor.getString(3);
                item.textoFaq = cursor.getString(3);
                item.respuesta = cursor.getString(4);
                list.add(item);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Stores a speciality's row: inserted, or its other columns updated when its id is there already. */
    public static void saveSpeciality(ContentValues values) {
        save(SPECIALITIES, "id_speciality", values);
    }

    /** Stores an FAQ's answer, as saveSpeciality a speciality's. */
    public static void saveFaqAnswer(ContentValues values) {
        save(ANSWERS, "id_faq", values);
    }

    private static void save(String table, String key, ContentValues values) {
        if (db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
            String id = values.getAsString(key);
            values.remove(key);
            db.update(table, values, key + " = ?", new String[]{id});
        }
    }

    /**
     * The stored specialities (the list callbacks.ResponseCallback stores, the texts
     * HelpDetailFragment caches), each as a FaqItem (idFaq the speciality id), by title.
     */
    public static ArrayList<FaqItem> getList() {
        ArrayList<FaqItem> list = new ArrayList<>();
        Cursor cursor = db.query(SPECIALITIES, new String[]{"id_speciality", "title", "response"},
                null, null, null, null, "title");
        try {
            while (cursor.moveToNext()) {
                FaqItem item = new FaqItem();
                item.idFaq = cursor.getInt(0);
                item.detalle = cursor.getString(1);
                item.respuesta = cursor.getString(2);
                list.add(item);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Empties the stored speciality texts, so they are fetched again. The FAQ tables stay: the FAQ
     * update (UpdateResponseHandler) only sends the changes since the date it saves.
     */
    public static void reset(Context context) {
        getInstance(context);
        db.delete(SPECIALITIES, null, null);
    }
}
