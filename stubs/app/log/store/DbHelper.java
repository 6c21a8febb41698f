// Stand-in for MobTools' log database helper (com.mob.tools.log, not served): the SQLite file the SDK's log lines are kept in.
package app.log.store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.push.AppEnv;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper() {
        super(AppEnv.getContext(), "mob_logs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + LogStorage.TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time INTEGER, module TEXT, priority INTEGER, msg TEXT, state TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
