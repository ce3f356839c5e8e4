/*
 * Caches a list of bet entries, play types or notices as a JSON array in one app-private file per
 * user. The constructor builds the file name from the logged-in user's login name plus a
 * caller-supplied code. Each save method serialises its items with toJson and overwrites the file,
 * and the matching load method reads the file back and rebuilds the items through their JSONObject
 * constructors. All six methods share that single file name, so an instance should hold one item
 * type, and each load should match the type last saved.
 */
package com.lanvonex.mobilebet.tianxiahui.model;

import android.content.Context;

import com.lanvonex.mobilebet.tianxiahui.model.entity.LotteryRef;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;
import com.lanvonex.mobilebet.tianxiahui.model.entity.UserNotice;
import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LocalJsonStore {

    private Context context;
    /**
     * Set only in the constructor and left null when no valid session exists. For example, login
     * name "demo" with userCode "ssc" gives "demossc".
     */
    private String fileName;

    public LocalJsonStore(Context context, String userCode) {
        this.context = context;
        // Without a valid session, logout is triggered and fileName stays unassigned.
        if(AppUtils.isSessionValid()) {
            fileName = AppState.session.getUserInfo().getLoginName() + userCode;
        } else {
            AppUtils.logout(this.context);
        }
    }

    /**
     * Returns an empty list when the file does not exist yet; other I/O and JSON errors propagate
     * to the caller.
     */
    public ArrayList<LotteryRef> loadBetItems() throws IOException, JSONException {
        ArrayList<LotteryRef> arrayList = new ArrayList<LotteryRef>();
        BufferedReader reader = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators. This is harmless for JSON, whose line
                // breaks can only fall between tokens.
                sb.append(line);
            }
            // The cast throws ClassCastException if the file holds an object or a scalar instead
            // of an array.
            JSONArray jsonArray = (JSONArray) new JSONTokener(sb.toString()).nextValue();
            for(int idx = 0; idx < jsonArray.length(); idx++) {
                JSONObject jsonItem = jsonArray.getJSONObject(idx);
                LotteryRef ref = new LotteryRef(jsonItem);
                arrayList.add(ref);
            }
        } catch (FileNotFoundException e) {
            // no file yet: return the empty list
        } finally {
            if(reader != null) {
                // Closed in finally, so the file handle is released even when parsing throws.
                reader.close();
            }
        }
        return arrayList;
    }

    public void saveBetItems(ArrayList<LotteryRef> items) throws IOException, JSONException {
        // Every item is converted before the file is opened, so a toJson failure leaves the
        // previous file untouched.
        JSONArray jsonArray = new JSONArray();
        for (LotteryRef item : items) {
            jsonArray.put(item.toJson());
        }
        Writer writer = null;
        try {
            // This mode truncates existing content, so the file holds exactly the last saved list.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new OutputStreamWriter(fos, "UTF-8");
            writer.write(jsonArray.toString());
        } finally {
            if(writer != null) {
                // close() flushes the buffered JSON; skipping it could leave the file incomplete.
                writer.close();
            }
        }
    }

    /**
     * 读本地玩法
     */
    public ArrayList<PlayType> loadLotteryItems() throws IOException, JSONException {
        ArrayList<PlayType> arrayList = new ArrayList<PlayType>();
        BufferedReader reader = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // Same read path as loadBetItems, except that each element becomes a PlayType.
            JSONArray jsonArray = (JSONArray) new JSONTokener(sb.toString()).nextValue();
            for(int idx = 0; idx < jsonArray.length(); idx++) {
                JSONObject jsonItem = jsonArray.getJSONObject(idx);
                PlayType ref = new PlayType(jsonItem);
                arrayList.add(ref);
            }
        } catch (FileNotFoundException e) {
            // no file yet: return the empty list
        } finally {
            if(reader != null) {
                reader.close();
            }
        }
        return arrayList;
    }

    public void saveLotteryItems(List<PlayType> items) throws IOException, JSONException {
        JSONArray jsonArray = new JSONArray();
        for (PlayType item : items) {
            jsonArray.put(item.toJson());
        }
        Writer writer = null;
        try {
            // Overwrites the same file that the bet and notice lists use.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new OutputStreamWriter(fos, "UTF-8");
            writer.write(jsonArray.toString());
        } finally {
            if(writer != null) {
                writer.close();
            }
        }
    }


    /**
     * 读本地赛事
     */
    public ArrayList<UserNotice> loadMatchItems() throws IOException, JSONException {
        ArrayList<UserNotice> arrayList = new ArrayList<UserNotice>();
        BufferedReader reader = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // Same read path as loadBetItems, except that each element becomes a UserNotice.
            JSONArray jsonArray = (JSONArray) new JSONTokener(sb.toString()).nextValue();
            for(int idx = 0; idx < jsonArray.length(); idx++) {
                JSONObject jsonItem = jsonArray.getJSONObject(idx);
                UserNotice ref = new UserNotice(jsonItem);
                arrayList.add(ref);
            }
        } catch (FileNotFoundException e) {
            // no file yet: return the empty list
        } finally {
            if(reader != null) {
                reader.close();
            }
        }
        return arrayList;
    }

    /**
     * 缓存已订制赛事到本地
     */
    public void saveMatchItems(List<UserNotice> items) throws IOException, JSONException {
        JSONArray jsonArray = new JSONArray();
        for (UserNotice item : items) {
            jsonArray.put(item.toJson());
        }
        Writer writer = null;
        try {
            // Overwrites the shared file, replacing any bet or play type list stored there.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new OutputStreamWriter(fos, "UTF-8");
            writer.write(jsonArray.toString());
        } finally {
            if(writer != null) {
                writer.close();
            }
        }
    }

}
