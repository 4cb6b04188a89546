/*
 * Loads a channel list once and exposes it by position and by id. The JSON comes from
 * channelListJson if it is already filled, or else is downloaded over HTTP. State lives in static
 * fields shared through the single getInstance object: the channel vector, a map from channel id
 * to position, and a map of per-id times. load sets a loading flag under the instance lock so
 * overlapping calls return early, and parseChannels then fills the collections and sets loaded.
 * Until loaded is set, getChannel returns null and getChannelIndex and getChannelCount return 0.
 */
package channels;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import fr.eltaren.android.FreeTelec.Channel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ChannelList {

    private static volatile ChannelList instance = null;
    private static volatile Vector<Channel> channels = new Vector<>();
    private static volatile SparseIntArray indexById = new SparseIntArray();
    private static SparseArray<Date> updateTimes = new SparseArray<>();

    public static String channelListJson = "";

    private boolean loaded = false, loading = false;

    private ChannelList() {
    }

    public static ChannelList getInstance() {
        // The volatile field lets this unsynchronized check see a fully built object; the class
        // lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (ChannelList.class) {
                if (instance == null) {
                    instance = new ChannelList();
                }
            }
        }

        return instance;
    }

    public Channel getChannel(int pos) {
        if (!loaded)
            return null;

        // Positions are zero-based, so with 5 channels pos 5 gives null.
        if(pos >= channels.size())
            return null;
        
        return channels.elementAt(pos);
    }

    public void load(final Context context) {
        synchronized (this) {
            // A call made while another is running, or after a successful load, returns at once; a
            // failed load clears loading, so a later call can try again.
            if (loaded || loading)
                return;

            loading = true;
        }

        logDebug("start loading");

        // Non-empty JSON from an earlier download, or set from outside, is parsed without network
        // access.
        if (!channelListJson.isEmpty()) {
            logDebug("using already loaded channel list");
            parseChannels(context);
            synchronized (this) {
                loading = false;
            }
            return;
        }
        logDebug("need to download remote channel list");

        // Download the channel list from the remote server
        URL url;
        InputStream is = null;
        Reader reader;
        Writer writer = null;
        HttpURLConnection conn = null;
        try {
            // The freetelec.channels.url system property overrides the default address.
            url = new URL(System.getProperty("freetelec.channels.url", "https://static.channels.example/freeTelec/backup.txt"));
            conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            writer = new StringWriter();
            // Text is decoded as UTF-8 and copied 4096 chars at a time until read returns -1.
            char[] buff = new char[1024 * 4];
            int n;
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            while ((n = reader.read(buff)) != -1) {
                writer.write(buff, 0, n);
            }
            // The JSON is kept even if parsing then fails, so a retry takes the cached branch
            // instead of downloading again.
            channelListJson = writer.toString();
            logDebug("Got channel list " + channelListJson);
            writer.close();
            reader.close();
            is.close();
            conn.disconnect();

            parseChannels(context);
        } catch (Exception e) {
            // Connection and read errors end here with loaded still false.
            Log.e("ChannelList", "error loading channels : " + e);
        } finally {
            // Also ends a download that failed half way.
            if (conn != null)
                conn.disconnect();
            synchronized (this) {
                loading = false;
            }
        }
    }

    public int getChannelIndex(int id) {
        if (!loaded)
            return 0;

        // SparseIntArray.get returns 0 for an unknown id, so an unknown id and the channel at
        // position 0 give the same answer.
        return indexById.get(id);
    }

    public int getChannelCount() {
        if (!loaded)
            return 0;

        return channels.size();
    }

    public void parseChannels(Context context) {
        try {
            // What an earlier, failed parse added is dropped, so positions start at 0 again.
            channels.clear();
            indexById.clear();
            // The top-level value must be a JSON array of objects, each with an integer id and a
            // string name; empty text or any other shape throws and is caught below.
            JSONArray chansArray = (JSONArray) new JSONTokener(channelListJson).nextValue();
            if (chansArray != null) {
                JSONObject chanObject;
                int len = chansArray.length();
                for (int i = 0; i < len; i++) {
                    chanObject = (JSONObject) chansArray.get(i);
                    Channel newChannel = new Channel(chanObject.getInt("id"), chanObject.getString("name"), context);
                    channels.add(newChannel);
                    // i matches the channel's position in channels, which was emptied above.
                    indexById.put(chanObject.getInt("id"), i);
                    // Each id's time starts at the epoch, Date(0).
                    updateTimes.put(chanObject.getInt("id"), new Date(0));
                }
            }
            // This is reached only after every entry has parsed. If an entry fails, the ones
            // before it stay added until the next parse, but loaded remains false.
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Debug logging is disabled.
    private static void logDebug(String s) {
    }

    public boolean isLoaded() {
        return loaded;
    }
}
