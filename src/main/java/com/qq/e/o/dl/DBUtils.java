/*
 * Keeps one SQLite table, av_t, that maps a key to a JSON value and a package name. A lazily
 * created singleton opens av.db on first use and reopens it after close, and every read or write
 * returns quietly while the database is not open. insertCfg adds a row or rewrites a changed
 * value, updatePkg fills in the package later, and the three query methods read one column by key
 * or by package. The nested helper creates the table and rebuilds it on a version upgrade.
 */
package com.qq.e.o.dl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.qq.e.o.utils.ILog;

import java.util.Locale;

public class DBUtils {

  private Context context;
  private SQLiteOpenHelper dbHelper;
  private SQLiteDatabase database = null;

  private static DBUtils instance;

  /**
   * Keeps the context from the first getInstance call; later calls reuse it even when they pass a
   * different context.
   */
  private DBUtils(Context context) {
    this.context = context;
  }

  private void openDatabase() {
    try {
      // A failure is only printed, leaving database null; every method below then does nothing and
      // getInstance tries to open again on its next call.
      dbHelper = new DBHelper(context, "av.db", null, 1);
      database = dbHelper.getWritableDatabase();
      database.setLocale(Locale.CHINESE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取数据库工具实例
   */
  public static synchronized DBUtils getInstance(Context context) {

    // Synchronized so concurrent first calls create a single instance; every call also reopens the
    // database if close has run or an earlier open failed.
    if (instance == null) {
      instance = new DBUtils(context);
    }

    if (!instance.isReady()) {
      instance.openDatabase();
    }

    return instance;
  }

  /**
   * 关闭数据库操作，此時并停止存储数据
   */
  public void close() {
    if (dbHelper != null) {
      // Clearing database makes isReady false, so the next getInstance opens a fresh connection.
      dbHelper.close();
      database = null;
    }

  }

  public void insertCfg(String k, String v, String p) {

    ILog.e("key:" + k + " values: " + v);
    if (database == null) {
      ILog.e(" mSQLiteDatabase is null.");
      return;
    }

    // An empty result means either no row or a row whose stored value is empty; in both cases a
    // new row is inserted.
    String tmp = queryCfgValueByKey(k);
    ILog.e("tmp: " + tmp);
    if (TextUtils.isEmpty(tmp)) {
      // 插入
      ContentValues cv = new ContentValues();
      cv.put("av_k", k);
      cv.put("av_v", v);
      cv.put("av_p", p);
      database.insert("av_t", null, cv);
    } else {
      // When the value is unchanged nothing is written, and on this path p is never stored,
      // because updateCfg rewrites only the value.
      if (!v.equals(tmp)) {
        // 值不一致才更新
        updateCfg(k, v);
      }
    }
  }

  public String queryCfgValueByKey(String k) {
    if (database == null) {
      return "";
    }

    String retV = "";
    // Returns an empty string when the database is closed or no row matches; if several rows share
    // the key, the first row returned is used.
    Cursor cursor = database.query(true, "av_t",
        new String[]{"av_v"}, "av_k=?", new String[]{String.valueOf(k)}, null, null, null, null);
    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      retV = cursor.getString(cursor.getColumnIndex("av_v"));
    }

    if (cursor != null) {
      cursor.close();
    }

    return retV;
  }

  /**
   * Same lookup as queryCfgValueByKey but matched on the av_p column, so the argument k is a
   * package name.
   */
  public String queryCfgValueByPkg(String k) {
    if (database == null) {
      return "";
    }

    String retV = "";
    Cursor cursor = database.query(true, "av_t",
        new String[]{"av_v"}, "av_p=?", new String[]{String.valueOf(k)}, null, null, null, null);
    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      retV = cursor.getString(cursor.getColumnIndex("av_v"));
    }

    if (cursor != null) {
      cursor.close();
    }
    return retV;
  }

  /**
   * Returns the package stored by insertCfg or later by updatePkg, or an empty string when there
   * is none.
   */
  public String queryPkgByKey(String key) {

    if (database == null) {
      return "";
    }

    String retV = "";
    Cursor cursor = database.query(true, "av_t",
        new String[]{"av_p"}, "av_k=?", new String[]{String.valueOf(key)}, null, null, null, null);
    if (cursor != null && cursor.getCount() > 0) {
      cursor.moveToFirst();
      retV = cursor.getString(cursor.getColumnIndex("av_p"));
    }

    if (cursor != null) {
      cursor.close();
    }

    return retV;
  }

  /*
   * 更新配置数据
   */
  public void updateCfg(String k, String v) {
    if (database == null) {
      return;
    }

    ContentValues cv = new ContentValues();
    cv.put("av_k", k);
    cv.put("av_v", v);
    // Updates every row with this key and leaves av_p unchanged.
    database.update("av_t", cv, "av_k=?", new String[]{String.valueOf(k)});

  }

  public void updatePkg(String key, String pkg) {
    if (database == null) {
      return;
    }

    ContentValues cv = new ContentValues();
    cv.put("av_k", key);
    cv.put("av_p", pkg);
    // Only changes existing rows: when no row has this key, update writes nothing and the package
    // is not saved.
    database.update("av_t", cv, "av_k=?", new String[]{String.valueOf(key)});
  }

  // 判断对象是否准备就绪
  private boolean isReady() {
    return (dbHelper != null && database != null);
  }

  public class DBHelper extends SQLiteOpenHelper {

    DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
      super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      StringBuilder strBuilder = new StringBuilder();
      strBuilder.append("CREATE TABLE IF NOT EXISTS ").append("av_t");
      strBuilder.append(" (");
      strBuilder.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
      strBuilder.append("av_k").append(" text, ");
      strBuilder.append("av_p").append(" text, ");
      strBuilder.append("av_v").append(" text");
      strBuilder.append(")");
      db.execSQL(strBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

      try {
        // On an upgrade the table is dropped, losing every stored row, and then recreated empty.
        if (newVersion > oldVersion) {

          dropTable(db);
        }
        onCreate(db);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  /*
   * 删除表
   */
  private void dropTable(SQLiteDatabase db) {
    db.execSQL("drop table if exists av_t");
  }

}
