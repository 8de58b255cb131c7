package com.welronor.telrerio.chat;

import android.content.Context;

import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps each conversation's history in MyPrefs as one JSON string under a caller-chosen key. The
 * string holds "message_array" and "new_msg_count" as {"count": n}. The latest chat message can
 * also be kept on its own under "last:" + key.
 */
public class XmppChatPrefs {

    Context mActivity;


    public XmppChatPrefs(Context mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Appends one entry to the history under key. If nothing is stored yet, it creates the record
     * with the unread count at 0. A null type leaves no "type" field in either branch, because
     * JSONObject.put with a null value removes the name.
     */
    public void saveMessageToPrefs(String message, String from, String time, String key, String type) {
        JSONArray jsonArray;
        JSONArray jsM;
        JSONObject jsonObj;
        // An empty or whitespace-only stored value counts as no history.
        if (MyPrefs.getString(mActivity, key, "").trim().length() > 0) {
            try {
                jsonObj = new JSONObject(MyPrefs.getString(mActivity, key, ""));
                jsonArray = jsonObj.getJSONArray("message_array");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("message", message);
                jsonObject.put("from", from);
                jsonObject.put("time", time);
                if (type != null)
                    jsonObject.put("type", type);

                // jsonArray is the array held inside jsonObj, so serializing jsonObj includes the
                // new entry.
                jsonArray.put(jsonObject);
                String allText = jsonObj.toString();
                MyPrefs.putString(mActivity, key, allText);

            } catch (Exception e) {

            }
        } else {
            try {
                jsonObj = new JSONObject();
                jsM = new JSONArray();
                JSONObject j = new JSONObject();
                j.put("message", message);
                j.put("from", from);
                j.put("time", time);
                j.put("type", type);
                jsM.put(j);
                jsonObj.put("message_array", jsM);
                JSONObject json = new JSONObject();
                json.put("count", 0);
                jsonObj.put("new_msg_count", json);
                String allText = jsonObj.toString();
                MyPrefs.putString(mActivity, key, allText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns entries in stored order. Returns null when nothing is stored or the stored text does
     * not parse.
     */
    public ArrayList<JSONObject> getArrayListOfMessages(String key) {
        JSONObject jsonObject;
        JSONArray jsonArray;
        ArrayList<JSONObject> temp_arraylist = new ArrayList<>();
        if (MyPrefs.getString(mActivity, key, "").trim().length() > 0) {
            try {
                jsonObject = new JSONObject(MyPrefs.getString(mActivity, key, ""));
                jsonArray = jsonObject.getJSONArray("message_array");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsobj = jsonArray.getJSONObject(i);
                    temp_arraylist.add(jsobj);
                }
                return temp_arraylist;

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the unread count, or 0 when nothing is stored or the record cannot be read.
     * getString turns a stored number into text, such as "3", and parseInt turns it back into 3.
     */
    public int getNewMessageSize(String key) {
        JSONObject jsonObject;
        int size;
        if (MyPrefs.getString(mActivity, key, "").trim().length() > 0) {
            try {
                jsonObject = new JSONObject(MyPrefs.getString(mActivity, key, ""));
                String count = jsonObject.getJSONObject("new_msg_count").getString("count");
                size = Integer.parseInt(count);
            } catch (Exception e) {
                size = 0;
                e.printStackTrace();
            }
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Reads, changes and rewrites the whole record, so a count of 2 is stored as 3. Does nothing
     * when no record exists, so the first message must go through saveMessageToPrefs.
     */
    public void incrementNewMessageSize(String key) {
        JSONObject jsonObject;

        if (MyPrefs.getString(mActivity, key, "").trim().length() > 0) {
            try {
                jsonObject = new JSONObject(MyPrefs.getString(mActivity, key, ""));
                String count = jsonObject.getJSONObject("new_msg_count").getString("count");
                int size = Integer.parseInt(count) + 1;
                jsonObject.getJSONObject("new_msg_count").put("count", size);

                String allText = jsonObject.toString();
                MyPrefs.putString(mActivity, key, allText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Resets the unread count to 0 and leaves the message history as it is.
     */
    public void clearNewMessages(String key) {
        JSONObject jsonObject;

        if (MyPrefs.getString(mActivity, key, "").trim().length() > 0) {
            try {
                jsonObject = new JSONObject(MyPrefs.getString(mActivity, key, ""));

                jsonObject.getJSONObject("new_msg_count").put("count", 0);

                String allText = jsonObject.toString();
                MyPrefs.putString(mActivity, key, allText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The scan runs from the end, so the newest "MESSAGE_TYPE_CHAT" entry wins. Returns null if
     * neither record exists or no chat entry is found.
     */
    public JSONObject getLastMessage(String key) {
        JSONObject jsonObject;
        JSONArray jsonArray;

        // Prefer the separately stored last message, otherwise search the history for the newest chat message
        if (MyPrefs.getString(mActivity, "last:" + key, "").trim().length() > 0) {
            try {
                return new JSONObject(MyPrefs.getString(mActivity, "last:" + key, ""));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else if (MyPrefs.getString(mActivity, key, "").trim().length() > 0) {
            try {
                jsonObject = new JSONObject(MyPrefs.getString(mActivity, key, ""));
                jsonArray = jsonObject.getJSONArray("message_array");
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("type").equalsIgnoreCase("MESSAGE_TYPE_CHAT")) {
                        return object;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Overwrites the single entry under "last:" + key, kept apart from the history. getLastMessage
     * reads this one first.
     */
    public void storeLastMessage(String message, String from, String time, String key, String type) {
        JSONObject jsonObject;


        try {
            jsonObject = new JSONObject();
            jsonObject.put("message", message);
            jsonObject.put("from", from);
            jsonObject.put("time", time);
            if (type != null)
                jsonObject.put("type", type);


            String str = jsonObject.toString();
            MyPrefs.putString(mActivity, "last:" + key, str);

        } catch (Exception e) {

        }

    }

}
