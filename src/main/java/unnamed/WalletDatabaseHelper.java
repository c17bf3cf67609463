/*
 * Stores saved phone numbers and favourite menus in a local SQLite database at schema version 2.
 * savePhone inserts a row into list_phone_number, and getPhones reads back the rows for one owner
 * id and biller type together with rows marked with wildcardBiller. Each method opens the database
 * and closes it before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltetix.android.model.ListPhoneModel;

import java.util.LinkedList;
import java.util.List;

public class WalletDatabaseHelper extends SQLiteOpenHelper {

    /**
     * getPhones returns rows whose phonetypebiller equals this value whatever biller type is asked
     * for.
     */
    public String wildcardBiller ="X";

    public WalletDatabaseHelper(Context context) {
        // Raising the version number from 2 makes existing installs run onUpgrade.
        super(context, "dwandroid_db", null, 2);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE menu_favorite ( id INTEGER PRIMARY KEY AUTOINCREMENT, menuid INTEGER, " +
                "title TEXT, position INTEGER,misc TEXT,dokuid TEXT)");
        db.execSQL("CREATE TABLE list_phone_number ( id INTEGER PRIMARY KEY AUTOINCREMENT, phonenumber TEXT, " +
                "phonenote TEXT, phoneimage TEXT,phoneflag INTEGER,phonebillerid TEXT,phonerfid TEXT,phonetypebiller TEXT,phonedokuid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops both tables and recreates them, so all stored favourites and phone
        // numbers are lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS menu_favorite");
        db.execSQL("DROP TABLE IF EXISTS list_phone_number");
        // create fresh tables
        onCreate(db);
    }


    public void savePhone(ListPhoneModel phone) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("phonenumber", phone.getphonenumber());
        values.put("phonenote", phone.getphonenote());
        values.put("phoneimage", phone.getphoneimage());
        values.put("phoneflag", phone.getphoneflag());
        values.put("phonedokuid", phone.getphonedokuid());
        values.put("phonebillerid", phone.getPhonebillerid());
        values.put("phonerfid", phone.getrfid());
        values.put("phonetypebiller", phone.gettypebiller());


        // insert returns the new row id, or -1 on failure, without throwing.
        db.insert("list_phone_number", // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        db.close();
    }

    public List<ListPhoneModel> getPhones( String dokuid, String typebillers) {

        List<ListPhoneModel> phones = new LinkedList<ListPhoneModel>();

        String query ="";
        query = "SELECT  * FROM list_phone_number" + " WHERE phonedokuid = ?" + " AND (phonetypebiller = ?" + "  OR phonetypebiller = ?)" + " order by id ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null owner id or biller type into the text "null", which is then
        // compared as that text.
        Cursor cursor = db.rawQuery(query, new String[]{
                String.valueOf(dokuid), String.valueOf(typebillers), String.valueOf(wildcardBiller)});

        try {
            // Column indices follow the CREATE TABLE order: 0 id, 1 phonenumber, 2 phonenote, 3
            // phoneimage, 4 phoneflag, 5 phonebillerid, 6 phonerfid, 7 phonetypebiller, 8
            // phonedokuid. Adding or reordering columns means updating these numbers. With no
            // matching rows the list comes back empty, in id order otherwise.
            if (cursor.moveToFirst()) {
                do {
                    ListPhoneModel phone = new ListPhoneModel();
                    phone.setphonenumber(cursor.getString(1));
                    phone.setphonenote(cursor.getString(2));
                    phone.setphoneimage(cursor.getString(3));
                    // phoneflag is an INTEGER column that is read here as a string.
                    phone.setphoneflag(cursor.getString(4));
                    phone.setphonedokuid(cursor.getString(8));
                    phone.setrfid(cursor.getString(6));
                    phone.settypebiller(cursor.getString(7));
                    phone.setPhonebillerid(cursor.getString(5));

                    phones.add(phone);

                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor and the database even when a getter throws.
            cursor.close();
            db.close();
        }

        return phones;
    }

}
