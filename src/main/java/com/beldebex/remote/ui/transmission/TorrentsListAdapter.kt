/*
 * Binds a list of torrent models to rows of a list view, showing each torrent's name, size,
 * status, progress and transfer rates, and opens a per-row popup menu whose start, stop and delete
 * choices are forwarded to an OnTorrentAction listener. Rows are recycled through a ViewHolder
 * kept in the view tag, so getView must reset every field, visibility and listener on each bind.
 * The adapter reads from its own torrents field, which setData replaces and removeTorrent mutates;
 * neither redraws the list, so a caller follows them with notifyDataSetChanged.
 */
package com.beldebex.remote.ui.transmission

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView

import com.beldebex.api.helpers.logging.LogHelper
import com.beldebex.remote.R
import com.beldebex.remote.helpers.ConvertHelper
import com.beldebex.remote.transmission.models.TorrentModel

/**
 * The torrents field, not the list handed to ArrayAdapter, backs getCount, getItem and getView, so
 * replacing it in setData is enough for the overridden methods to see new data.
 */
class TorrentsListAdapter(private var torrents: ArrayList<TorrentModel>,
                          private val context: Activity,
                          private val onTorrentAction: OnTorrentAction) : ArrayAdapter<TorrentModel>(context, R.layout.torrent_element, torrents){

    private val mLayoutInflater : LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = torrents.size

    override fun getItem(pos: Int): TorrentModel = torrents[pos]

    /**
     * The id is just the position, so ids do not follow a torrent when the list is reordered or
     * replaced.
     */
    override fun getItemId(pos: Int): Long = pos.toLong()

    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup): View {

        val torrent = torrents[pos]
        var rv : View

        val vh: ViewHolder
        // A fresh row is inflated and its child views looked up once; a recycled row reuses the
        // holder stored in its tag.
        if(convertView == null){
            rv = mLayoutInflater.inflate(R.layout.torrent_element, null)
            vh = ViewHolder(rv)
            rv.tag = vh
        }else {
            rv = convertView
            vh = convertView.tag as ViewHolder
        }

        vh.tvName.text = torrent.nameForDisplay
        vh.tvSize.text = ConvertHelper.getHumanReadableByteString(torrent.totalSize)

        // Defaults apply where a branch leaves a value unset: QUEUED_TO_DOWNLOAD and
        // QUEUED_TO_SEED keep the light gold color, and STOPPED, unknown and null statuses keep
        // the stopped icon.
        var statusText = 0
        var statusColor = R.color.zy_light_gold
        var iconDrawable = R.drawable.ic_transmission_stopped

        torrent.currentStatus?.let { status ->
            when(status){
                TorrentModel.Status.STOPPED -> {
                    statusText = R.string.torrent_status_stopped
                    statusColor = R.color.zy_torrent_stopped
                }
                TorrentModel.Status.QUEUED_TO_CHECK -> {
                    statusText = R.string.torrent_status_queued_to_check
                    iconDrawable = R.drawable.ic_transmission_queud_to_check
                    statusColor = R.color.zy_queued
                }
                TorrentModel.Status.CHECKING -> {
                    statusText = R.string.torrent_status_checking
                    iconDrawable = R.drawable.ic_transmission_checking
                    statusColor = R.color.zy_queued
                }
                TorrentModel.Status.QUEUED_TO_DOWNLOAD -> {
                    statusText = R.string.torrent_status_queued_to_download
                    iconDrawable = R.drawable.ic_transmission_queued_dowloading
                }
                TorrentModel.Status.DOWNLOADING -> {
                    statusText = R.string.torrent_status_downloading
                    statusColor = R.color.zy_azure
                    iconDrawable = R.drawable.ic_transmission_downloading
                }
                TorrentModel.Status.QUEUED_TO_SEED -> {
                    statusText = R.string.torrent_status_queued_to_seed
                    iconDrawable = R.drawable.ic_transmission_queued_uploading
                }
                TorrentModel.Status.SEEDING -> {
                    statusText = R.string.torrent_status_seeding
                    statusColor = R.color.zy_apple_green
                    iconDrawable = R.drawable.ic_transmission_upload
                }
                TorrentModel.Status.ERROR -> {
                    statusText = R.string.torrent_status_error
                    statusColor = R.color.zy_scarlet
                    iconDrawable = R.drawable.ic_transmission_error
                }
                else -> {
                    statusText = R.string.torrent_status_unknown
                    statusColor = R.color.zy_warm_grey
                }
            }
        }?:let {
            statusText = R.string.torrent_status_unknown
            statusColor = R.color.zy_warm_grey
        }

        vh.tvStatus.setText(statusText)
        // The percent and rate texts share the status color, so a downloading row shows all three
        // in azure.
        vh.tvStatus.setTextColor(context.resources.getColor(statusColor))
        vh.tvPercents.setTextColor(context.resources.getColor(statusColor))
        vh.tvDownloadingStatus.setTextColor(context.resources.getColor(statusColor))
        vh.ivIcon.setImageDrawable(context.resources.getDrawable(iconDrawable))

        // INVISIBLE rather than GONE keeps the percent slot's space, so seeding rows keep the same
        // layout as the others.
        if(torrent.currentStatus == TorrentModel.Status.SEEDING ||
                torrent.currentStatus == TorrentModel.Status.QUEUED_TO_SEED){
            vh.tvPercents.visibility = View.INVISIBLE
        }else{
            vh.tvPercents.visibility = View.VISIBLE
            // The percentage is rounded to a whole number, so a percentDone of 42.6 shows "43%".
            vh.tvPercents.text = "${Math.round(torrent.percentDone)}%"
        }


        // Downloading rows show both download and upload rates, seeding rows only the upload rate,
        // and every other status hides the line entirely with GONE.
        if(torrent.currentStatus == TorrentModel.Status.DOWNLOADING) {
            vh.tvDownloadingStatus.visibility = View.VISIBLE
            vh.tvDownloadingStatus.text = String.format(
                    context.getString(R.string.torrent_status_rate_template),
                    ConvertHelper.getHumanReadableByteString(torrent.rateDownload),
                    ConvertHelper.getHumanReadableByteString(torrent.rateUpload)
            )
        }else if(torrent.currentStatus == TorrentModel.Status.SEEDING) {
            vh.tvDownloadingStatus.visibility = View.VISIBLE
            vh.tvDownloadingStatus.text = String.format(
                    context.getString(R.string.torrent_status_upload_only_rate_template),
                    ConvertHelper.getHumanReadableByteString(torrent.rateUpload)
            )
        }else{
            vh.tvDownloadingStatus.visibility = View.GONE
        }

        // Listeners are set again on every bind because a recycled row may now show a different
        // position.
        vh.rlMore.setOnClickListener { showPopupActions(it, pos) }

        rv.setLongClickable(true);
        // Returning true consumes the long click so it does not also reach the list's ordinary
        // click handling.
        rv.setOnLongClickListener { view -> showPopupActions(view, pos); true }

        return rv
    }

    /**
     * The torrent at torrentPos is captured when the menu opens; the list can be replaced or shrunk
     * before an item is tapped, so each action applies to the captured torrent and, if the index is
     * out of range, only refreshes the list instead.
     */
    fun showPopupActions(view: View, torrentPos: Int) {
        val torrent = getItem(torrentPos)
        val popupMenu = PopupMenu(context, view)
        popupMenu.setOnMenuItemClickListener { item ->
            when(item.itemId){
                R.id.torrent_action_start->{
                    if (torrents.size > torrentPos)
                        onTorrentAction.onTorrentStartSelected(torrent)
                    else
                        notifyDataSetChanged()
                }
                R.id.torrent_action_stop->{
                    if (torrents.size > torrentPos)
                        onTorrentAction.onTorrentStopSelected(torrent)
                    else
                        notifyDataSetChanged()
                }
                R.id.torrent_action_delete->{
                    if (torrents.size > torrentPos)
                        onTorrentAction.onTorrentDeleteSelected(torrent)
                    else
                        notifyDataSetChanged()
                }
                R.id.torrent_action_delete_with_files->{
                    if (torrents.size > torrentPos)
                        onTorrentAction.onTorrentDeleteSelected(torrent, true)
                    else
                        notifyDataSetChanged()
                }
                else-> return@setOnMenuItemClickListener false
            }
            // Handled items return true; ids outside the four actions return false from the else
            // branch above.
            return@setOnMenuItemClickListener true
        }
        popupMenu.menuInflater.inflate(R.menu.torrent_menu, popupMenu.menu)
        val menu = popupMenu.menu
        // The delete-with-files title is replaced by a span colored scarlet across its full length
        // to set it apart from the plain delete item.
        val delete = menu.findItem(menu.findItem(R.id.torrent_action_delete_with_files).itemId)
        val string = SpannableString(context.getString(R.string.torrent_menu_delete_with_files))
        string.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.zy_scarlet)), 0, string.length, 0)
        delete.setTitle(string)

        // Only one of start and stop stays in the menu: STOPPED drops stop, running or queued
        // states drop start, ERROR and UNKNOWN keep both, and a null status drops start.
        getItem(torrentPos).currentStatus?.let {
            when(it){
                TorrentModel.Status.ERROR,
                TorrentModel.Status.UNKNOWN -> {}
                TorrentModel.Status.STOPPED ->
                    menu.removeItem(menu.findItem(R.id.torrent_action_stop).itemId)
                else ->
                    menu.removeItem(menu.findItem(R.id.torrent_action_start).itemId)
            }
        }?:let{
            menu.removeItem(menu.findItem(R.id.torrent_action_start).itemId)
        }

        popupMenu.show()
    }

    // копируем модели, чтобы адаптер не зависел от переданного списка
    fun setData(newTorrents : ArrayList<TorrentModel>){
        // Each model is copied through the TorrentModel copy constructor into a new list, and no
        // redraw happens here.
        val list = ArrayList<TorrentModel>()
        newTorrents.forEach { list.add(TorrentModel(it)) }
        this.torrents = list
    }

    fun printAll(){
        // The range is empty when the list is empty, so nothing is logged then.
        for(i in 0..torrents.size-1)
            LogHelper.d("printAll torrent $i ${torrents[i]} ${torrents[i].currentStatus}")
    }

    fun removeTorrent(torrent : TorrentModel){
        // Matching goes through TorrentModel.equals; since setData stores copies, an instance held
        // from before a setData call matches only if equals compares content. The view is not
        // refreshed here.
        torrents.remove(torrent)
    }

    /**
     * Caches the row's child views so getView skips the findViewById lookups when a row is
     * recycled.
     */
    class ViewHolder(view: View){
        var tvName: TextView = view.findViewById<View>(R.id.tvName) as TextView
        var tvSize: TextView = view.findViewById<View>(R.id.tvSize) as TextView
        var tvStatus: TextView = view.findViewById<View>(R.id.tvStatus) as TextView
        var tvPercents: TextView = view.findViewById<View>(R.id.tvPercents) as TextView
        var tvDownloadingStatus: TextView = view.findViewById<View>(R.id.tvDownloadingStatus) as TextView
        var rlMore: RelativeLayout = view.findViewById<View>(R.id.rlMore) as RelativeLayout
        var ivIcon: ImageView = view.findViewById<View>(R.id.ivIcon) as ImageView
    }

    /**
     * Receives the actions chosen from a row's popup menu; delete uses isWithFiles = false unless
     * the delete-with-files item was picked.
     */
    public interface OnTorrentAction{
        fun onTorrentStartSelected(torrent: TorrentModel)
        fun onTorrentStopSelected(torrent: TorrentModel)
        fun onTorrentDeleteSelected(torrent: TorrentModel, isWithFiles: Boolean = false)
    }

}
