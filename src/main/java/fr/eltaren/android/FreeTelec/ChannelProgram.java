/*
 * Caches the current program of each channel, filled from per-range text files that each cover
 * twenty channel ids. A one-second timer works out which ranges the visible rows fall in and
 * downloads those whose expiry has passed. It also redraws the visible rows about once a minute
 * and after each load. All state is static and shared with the list fragment, which supplies
 * listView in onResume. startTimer must run before any load, because it sets the time format used
 * to print start and end times.
 */
package fr.eltaren.android.FreeTelec;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

public class ChannelProgram
{
    /**
     * startTime and endTime hold the dates already formatted for display, and durationMillis is
     * end minus start for getProgressPercent.
     */
    String name;
    Date startDate, endDate;
    String startTime;
    String endTime;
    long durationMillis;

    public static ListView listView = null;

    public static SparseArray<ChannelProgram> programsByChannel = new SparseArray<ChannelProgram>();
    /**
     * Maps a range number to the time after which it is fetched again. A placeholder is set when a
     * fetch starts, and a successful load replaces it.
     */
    public static SparseArray<Date> expiryByRange = new SparseArray<Date>();
    /**
     * Visible channel span from the last tick. When it changes, rangeRefreshPending delays loading
     * until a tick finds the span unchanged, so ranges are not fetched while the list is
     * scrolling.
     */
    static int minVisibleChannel = 0;
    static int maxVisibleChannel = 0;
    static boolean rangeRefreshPending = true;

    /**
     * Counts ticks since the last redraw; starting at 60 makes the first forced redraw happen on
     * the second tick, since the test is strictly greater than 60.
     */
    static int ticksSinceRefresh = 60;
    static Timer timer = null;
    static DateFormat timeFormat = null;

    /**
     * The body is empty, so every log call here discards its text.
     */
    private static void log(String text)
    {
    }

    public ChannelProgram()
    {
        startDate = endDate = null;
    }

    /**
     * Only the first call has effect: it fixes the time format from the context and schedules a
     * tick every second after a one-second delay, on the timer's own thread.
     */
    public static void startTimer(Context context)
    {
        if(timer == null)
        {
            timeFormat = android.text.format.DateFormat.getTimeFormat(context);
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run()
                {
                    onTimerTick();
                }
            }, 1000, 1000);

        }
    }

    /**
     * Work is posted to the list's UI thread. Visible channels that lost their row trigger a full
     * adapter refresh so getView can rebind them, then each visible channel redraws its progress.
     */
    public static void refreshListView()
    {
        ticksSinceRefresh = 0;
        if(listView == null)
            return;

        listView.post(new Runnable()
        {
            @Override
            public void run()
            {
                for(int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition(); i++)
                {
                    Channel channel = (Channel)listView.getItemAtPosition(i);
                    if(channel == null)
                        continue;

                    if(channel.holder == null)
                    {
                        ((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
                    }
                    channel.updateProgress();
                }
            }
        });
    }

    /**
     * Downloads one range file and merges its programs into the cache. The URL is the
     * freetelec.ranges.url property, or the default, plus the range and ".txt"; range 3 gives base
     * + "3.txt".
     */
    public static void loadRange(int range)
    {
        Date currentDate = new Date();
        long expireDateTimestamp = 0;
        ChannelProgram program = null;

        HttpURLConnection connection = null;
        int state = 0;
        InputStream inputStream = null;
        StringWriter writer = null;
        BufferedReader reader = null;

        try
        {
            log("getting prog for range " + range);
            String fileURL = String.format(Locale.FRANCE,
                    System.getProperty("freetelec.ranges.url", "https://static.android.example/freeTelec/curProgram/range/") + "%d.txt",
                    range);
            connection = (HttpURLConnection)(new  URL(fileURL)).openConnection();
            inputStream = connection.getInputStream();

            writer = new StringWriter();

            char[] buffer = new char[1024];
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 4096);
            int n;
            while ((n = reader.read(buffer)) != -1)
            {
                writer.write(buffer, 0, n);
            }

            String content = writer.toString();
            String[] lines = content.split("\\r?\\n");

            // each program is four lines: channel id, name, start and end timestamps in seconds
            for(String line: lines)
            {
                switch(state)
                {
                    case 0:
                        // Ids outside 0 to 999 leave the state at 0, so the next line is read as
                        // an id again. A non-numeric line throws, which ends parsing but keeps the
                        // programs read so far.
                        int chanId = Integer.parseInt(line);
                        if(0 <= chanId && chanId < 1000)
                        {
                            log("chanId: " + chanId);
                            // A cached program is overwritten in place, so rows already holding it
                            // see the new values.
                            program = findByChannelId(chanId);
                            if (program == null)
                            {
                                program = new ChannelProgram();
                                programsByChannel.put(chanId, program);
                            }

                            state++;
                        }
                        break;
                    case 1:
                        program.name = line;
                        log("name: " + line);
                        state++;
                        break;
                    case 2:
                        long sec = Long.parseLong(line);
                        program.startDate = new Date(sec * 1000);
                        program.startTime = timeFormat.format(program.startDate);

                        log("startDate: " + program.startDate);
                        state++;
                        break;
                    case 3:
                        // The earliest end in the file becomes the range's expiry; ends of 1000
                        // and 900 seconds give 900. An end of zero or below is shown as ten
                        // minutes from now.
                        int endSec = Integer.parseInt(line);
                        if(expireDateTimestamp == 0 || endSec < expireDateTimestamp)
                        {
                            expireDateTimestamp = endSec;
                        }

                        Date endDate;
                        if(endSec <= 0)
                            endDate = new Date(currentDate.getTime() + 10*60*1000);
                        else
                            endDate = new Date((long)endSec * 1000);

                        log("endDate: " + endDate);
                        program.endDate = endDate;
                        program.endTime = timeFormat.format(program.endDate);
                        program.durationMillis = program.endDate.getTime() -
                                program.startDate.getTime();

                        state = 0;
                        break;
                }
            }

            log("expire: " + expireDateTimestamp);
            Date expireDate = new Date(expireDateTimestamp * 1000);
            // An expiry under a minute away, or zero when the file held no program, is pushed to
            // one minute from now so the range is not fetched on every tick.
            if(expireDate.getTime() - currentDate.getTime() < 60*1000)
            {
                log("expire is too soon: " + expireDate);
                expireDate = new Date(currentDate.getTime() + 60*1000);
                log("new expire: " + expireDate);
            }
            expiryByRange.put(range, expireDate);

            refreshListView();
        }
        catch(Exception e)
        {
            // Any network or parse failure is only logged, and only in debug. The placeholder
            // expiry set by the caller remains, so the range is retried after it passes.
            if(FreeTelecApp.debug)
            {
                Log.e("Program", "unable to get current program: " + e.toString());
            }
        }
        finally
        {
            if(writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if(reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if(inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if(connection != null)
            {
                connection.disconnect();
            }
        }
    }

    /**
     * Runs on the timer thread and returns until the fragment has supplied a list view.
     */
    public static void onTimerTick()
    {
        if(listView == null)
        {
            return;
        }
        boolean needRefresh = false;
        Vector<Integer> currentRanges = new Vector<Integer>();
        int newMinVisibleChannel = 0, newMaxVisibleChannel = 0;
        for(int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition(); i++)
        {
            Channel channel = (Channel)listView.getItemAtPosition(i);
            if(channel == null)
            {
                continue;
            }

            int chanId = channel.channelId;
            // Id 0 is skipped because 0 marks the span bounds as unset. The range is the id
            // divided by 20, so channel 45 falls in range 2.
            if(chanId != 0)
            {
                if (newMaxVisibleChannel == 0 || chanId > newMaxVisibleChannel)
                {
                    newMaxVisibleChannel = chanId;
                }

                if (newMinVisibleChannel == 0 || chanId < newMinVisibleChannel)
                {
                    newMinVisibleChannel = chanId;
                }

                int range = chanId / 20;
                if (!currentRanges.contains(range))
                {
                    currentRanges.add(range);
                }
            }
        }

        // While the span is changing, the tick only marks a refresh as pending; loading happens on
        // the first tick that finds it unchanged, after one redraw.
        if(newMaxVisibleChannel != maxVisibleChannel || newMinVisibleChannel != minVisibleChannel)
        {
            rangeRefreshPending = true;
        }
        else
        {
            if(rangeRefreshPending == true)
            {
                rangeRefreshPending = false;
                refreshListView();
            }
            needRefresh = true;
        }

        maxVisibleChannel = newMaxVisibleChannel;
        minVisibleChannel = newMinVisibleChannel;
        Date now = new Date();

        if(needRefresh == true)
        {
            for(final Integer range: currentRanges)
            {
                boolean willLoad = false;

                Date expireDate = expiryByRange.get(range);
                if((null == expireDate) || (now.getTime() - expireDate.getTime() >= 0))
                {
                    willLoad = true;
                }

                if(willLoad == true)
                {
                    log("range " + range + " is expired");
                    // The five-minute placeholder keeps the next ticks from requesting the same
                    // range while this one is loading.
                    expireDate = new Date(now.getTime() + 5 * 60 * 1000);
                    expiryByRange.put(range, expireDate);
                    Thread t = new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            loadRange(range);
                        }
                    });
                    try
                    {
                        // run() executes loadRange on the timer thread itself, so this tick waits
                        // for the download to finish.
                        t.run();
                    }
                    catch(RejectedExecutionException ree)
                    {
                        Log.w("Program", ree.toString());
                    }
                }
            }
        }

        if(ticksSinceRefresh > 60)
        {
            refreshListView();
        }
        ticksSinceRefresh++;
    }

    /**
     * Gives the elapsed share of the program as a percentage and is not clamped. For 20:00 to
     * 21:00, at 20:15 it returns 25. Missing dates or a zero duration return 0.
     */
    public int getProgressPercent()
    {
        if(startDate == null || endDate == null || durationMillis == 0)
            return 0;

        long millis = Calendar.getInstance().getTime().getTime();
        return (int)(100 * (millis - startDate.getTime()) / durationMillis);
    }

    /**
     * Returns null for a channel with no cached program.
     */
    public static ChannelProgram findByChannelId(int chanId)
    {
        return programsByChannel.get(chanId);
    }
}
