/*
 * Reads and updates records in a prebuilt SQLite file, data1.db, kept in the app's database
 * directory and copied there from assets the first time it is needed. Each static method creates a
 * repository, opens the database through openDatabase, works on it, then closes the cursor and
 * database before returning. queryAll reads the yingyang table with the basic reader, while
 * queryByType and updateCollect work on the datamodel table. No connection is kept between calls.
 */
package com.belsanor.cyxtzdaka.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belsanor.cyxtzdaka.App;
import com.belsanor.cyxtzdaka.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataModelRepository {

    private static final String TAG = "";

    /**
     * Opens the file if it exists and returns null if the asset copy throws. After a successful
     * copy the method calls itself once more, and that call finds the file and opens it.
     */
    public SQLiteDatabase openDatabase() {
        String dbPath = App.getInstance().getDatabaseDir();
        dbPath = dbPath + "/data1.db"; //数据库db的路径
        File dbFile = new File(dbPath);
        if (dbFile.exists()) {
            Log.d(TAG, "");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        Log.d(TAG, "openDatabase: 不存在数据库");
        InputStream is;
        FileOutputStream fos;
        // 数据库不存在时从assets复制一份
        try {
            is = App.getInstance().getAssets().open("data1.db");  //找到数据源文件
            fos = new FileOutputStream(dbFile);   //向置放路径填充目标文件
            // The copy loop reads 1024-byte chunks until read reports the end of the stream.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return openDatabase();
    }

    /**
     * Maps title, img and content, and stores the describe column through setMiaoshu. A column
     * missing from the cursor gives index -1, so that field keeps its DataModel default.
     */
    private static DataModel readBasicModel(Cursor cursor) {
        DataModel model = new DataModel();
        int index = cursor.getColumnIndex("title");
        if (index >= 0) {
            model.setTitle(cursor.getString(index));
        }
        int index2 = cursor.getColumnIndex("img");
        if (index2 >= 0) {
            model.setImg(cursor.getString(index2));
        }
        int index3 = cursor.getColumnIndex("content");
        if (index3 >= 0) {
            model.setContent(cursor.getString(index3));
        }
        int index4 = cursor.getColumnIndex("describe");
        if (index4 >= 0) {
            model.setMiaoshu(cursor.getString(index4));
        }
        return model;
    }

    /**
     * Used for datamodel rows, where the description column is named miaoshu. It also reads type
     * and collect, again skipping any column the cursor lacks.
     */
    private static DataModel readFullModel(Cursor cursor) {
        DataModel model = new DataModel();
        int index = cursor.getColumnIndex("title");
        if (index >= 0) {
            model.setTitle(cursor.getString(index));
        }
        int index2 = cursor.getColumnIndex("img");
        if (index2 >= 0) {
            model.setImg(cursor.getString(index2));
        }
        int index3 = cursor.getColumnIndex("content");
        if (index3 >= 0) {
            model.setContent(cursor.getString(index3));
        }
        int index4 = cursor.getColumnIndex("miaoshu");
        if (index4 >= 0) {
            model.setMiaoshu(cursor.getString(index4));
        }
        int index5 = cursor.getColumnIndex("type");
        if (index5 >= 0) {
            model.setType(cursor.getString(index5));
        }
        int index6 = cursor.getColumnIndex("collect");
        if (index6 >= 0) {
            model.setCollect(cursor.getInt(index6));
        }
        int index7 = cursor.getColumnIndex("");
        if (index7 >= 0) {
            model.setId(cursor.getLong(index7));
        }

        return model;
    }

    public static List<DataModel> queryAll() {
        DataModelRepository manager = new DataModelRepository();
        SQLiteDatabase db = manager.openDatabase();
        Cursor cursor = db.rawQuery("select * from yingyang", null);
        List<DataModel> list = new ArrayList<>();
        // moveToFirst returns false for an empty result, so the loop is skipped and an empty list
        // is returned.
        if (cursor.moveToFirst()) {
            do {
                DataModel model = readBasicModel(cursor);
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static List<DataModel> queryByType(String type) {
        DataModelRepository manager = new DataModelRepository();
        SQLiteDatabase db = manager.openDatabase();
        // The type argument is bound to the LIKE placeholder as given, so callers must add any %
        // or _ wildcards themselves. Without wildcards the match is an equality that ignores case
        // for ASCII letters.
        String sql = "select * from datamodel where type like?";
        Cursor cursor = db.rawQuery(sql, new String[]{type});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = readFullModel(cursor);
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public static void updateCollect(DataModel model, int collect) {
        DataModelRepository manager = new DataModelRepository();
        SQLiteDatabase db = manager.openDatabase();
        // Writes collect to the row whose id column equals model.getId().
        db.execSQL("update datamodel set collect=" + collect + " where id = " + model.getId());
        db.close();
    }
}
