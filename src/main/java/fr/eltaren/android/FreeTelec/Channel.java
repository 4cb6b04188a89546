/*
 * Holds one channel's id and name and, while the channel is on screen, the list row's view holder
 * that shows it. The adapter attaches or detaches a row through bindHolder. The update methods
 * then fill that row from the program cache that ChannelProgram keeps per channel id. Both update
 * methods do nothing while no row is bound.
 */
package fr.eltaren.android.FreeTelec;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;

import fr.eltaren.android.FreeTelec.ChannelListFragment.ChannelViewHolder;

import java.util.Locale;

public class Channel
{
    int channelId;
    String channelName;
    ChannelViewHolder holder;
    Context context;

    public Channel(int chanId, String chanName, Context ctx)
    {
        holder = null;
        channelId = chanId;
        channelName = chanName;
        context = ctx;
    }

    public void updateProgress()
    {
        if(holder == null)
            return;

        ChannelProgram program = ChannelProgram.findByChannelId(channelId);
        if(program != null)
        {
            holder.progressBar.setProgress(program.getProgressPercent());
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        updateViews();
    }

    /**
     * Binding the same holder again returns at once, so a rebind does not reload the logo. Passing
     * null detaches the row so that later updates stop writing into it.
     */
    public void bindHolder(ChannelViewHolder h)
    {
        synchronized(this)
        {
            if (h == holder)
            {
                return;
            }
            holder = h;
            if (holder != null)
            {
                updateViews();
            }
        }
    }

    public void updateViews()
    {
        if(holder == null)
            return;

        // The base comes from the system property freetelec.logos.url when set, else the default,
        // with the id appended; channel 5 gives base + "5.png".
        String logoURL = String.format(Locale.FRANCE,
                System.getProperty("freetelec.logos.url", "http://static.android.example/freeTelec/logos/") + "%d.png",
                channelId);
        Picasso.get().load(logoURL).into(holder.logo);

        ChannelProgram program = ChannelProgram.findByChannelId(channelId);
        // With no cached program every field is cleared, so a reused row does not keep another
        // channel's program.
        if(program == null)
        {
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.progressBar.setProgress(0);
            holder.programName.setText("");
            holder.startTime.setText("");
            holder.endTime.setText("");
        }
        else
        {
            holder.progressBar.setProgress(program.getProgressPercent());
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.programName.setText(program.name);
            holder.startTime.setText(program.startTime);
            holder.endTime.setText(program.endTime);
        }
    }

}
