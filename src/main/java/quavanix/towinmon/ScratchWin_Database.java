/*
 * SQLite store of coin transactions: each row records a source label, an integer amount, and the
 * date and time of insertion as text. create appends a row and getString returns the sum of all
 * amounts as a string, which MainActivity_Scretch displays and converts to rupees. query returns
 * every row through a raw cursor. The database name and version 1 are fixed in the constructor.
 */
package quavanix.towinmon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScratchWin_Database  extends SQLiteOpenHelper {

        private static final String DB_NAME = "database1.db";
        private static final String TABLE_NAME = "tranjection";
        private static final String FIELD1 = "id";
        private static final String FIELD2 = "main_cat";
        private static final String FIELD3 = "amount";
        private static final String DATE = "date";
        private static final String TIME = "time";

        public ScratchWin_Database(Context context) {


                super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
                // The id is an AUTOINCREMENT primary key; amounts are integers, and date and time
                // are stored as formatted text.
                String q = "create table " + TABLE_NAME + "("+FIELD1 + " integer primary key AUTOINCREMENT,"+FIELD2+" text,"+FIELD3+" integer,"+DATE+" text,"+TIME+" text)";
                db.execSQL(q);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
                // Drops the table on upgrade; with version fixed at 1 this runs only if that
                // version number changes.
                String q="drop table "+TABLE_NAME;
                sqLiteDatabase.execSQL(q);
        }


        /**
         * Returns an open cursor over all rows; the caller must close it.
         */
        public Cursor query() {
                SQLiteDatabase db=getReadableDatabase();

                String q="select * from "+TABLE_NAME;
                Cursor c=db.rawQuery(q,null);

                return c;

        }
        public void create(String main, int amt ){

                SQLiteDatabase db = getReadableDatabase();
                ContentValues cv=new ContentValues();
                cv.put(FIELD2,main);

                cv.put(FIELD3,amt);
                cv.put(DATE,new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                // "hh:mm:ss a" records 12-hour time with an AM/PM marker; the date uses the same
                // "dd-MM-yyyy" format as the daily reset.
                cv.put(TIME, new SimpleDateFormat("hh:mm:ss a").format(new Date()));

                long i=db.insertWithOnConflict(TABLE_NAME,null,cv,SQLiteDatabase.CONFLICT_REPLACE);
                Log.e("insert_db","insert_data:"+i);
                db.close();

        }
        public String getString() {
                SQLiteDatabase db = getReadableDatabase();
                // COALESCE makes an empty table give "0" instead of null. For example, rows of 25
                // and 5 give "30".
                String sql = "select COALESCE(SUM(amount),0) as Total FROM tranjection";
                Cursor cur = db.rawQuery(sql, null);
                cur.moveToFirst();
                String data = cur.getString(cur.getColumnIndex("Total"));
                cur.close();
                return data;
        }

}
