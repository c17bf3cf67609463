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

    public String wildcardBiller ="X";

    public WalletDatabaseHelper(Context context) {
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
        db.execSQL("DROP TABLE IF EXISTS menu_favorite");
        db.execSQL("DROP TABLE IF EXISTS list_phone_number");
        // create fresh tables
        onCreate(db);
    }


    public void savePhone(ListPhoneModel listping_) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("phonenumber", listping_.getphonenumber());
        values.put("phonenote", listping_.getphonenote());
        values.put("phoneimage", listping_.getphoneimage());
        values.put("phoneflag", listping_.getphoneflag());
        values.put("phonedokuid", listping_.getphonedokuid());
        values.put("phonebillerid", listping_.getPhonebillerid());
        values.put("phonerfid", listping_.getrfid());
        values.put("phonetypebiller", listping_.gettypebiller());


        db.insert("list_phone_number", // table
                null, //nullColumnHack
                values); // key/value -> keys = column names/ values = column values

        db.close();
    }

    public List<ListPhoneModel> getPhones( String dokuid, String typebillers) {

        List<ListPhoneModel> listping_data = new LinkedList<ListPhoneModel>();

        String query ="";
        query = "SELECT  * FROM list_phone_number" + " WHERE phonedokuid = ?" + " AND (phonetypebiller = ?" + "  OR phonetypebiller = ?)" + " order by id ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{
                String.valueOf(dokuid), String.valueOf(typebillers), String.valueOf(wildcardBiller)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    ListPhoneModel listping = new ListPhoneModel();
                    listping.setphonenumber(cursor.getString(1));
                    listping.setphonenote(cursor.getString(2));
                    listping.setphoneimage(cursor.getString(3));
                    listping.setphoneflag(cursor.getString(4));
                    listping.setphonedokuid(cursor.getString(8));
                    listping.setrfid(cursor.getString(6));
                    listping.settypebiller(cursor.getString(7));
                    listping.setPhonebillerid(cursor.getString(5));

                    listping_data.add(listping);

                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }

        return listping_data;
    }

}
