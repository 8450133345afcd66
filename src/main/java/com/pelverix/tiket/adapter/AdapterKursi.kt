/*
 * Draws a seat map as a RecyclerView list in which each row holds up to five seat columns, and
 * lets the user pick seats up to a quota. Each bind resets the row's views, labels the seats,
 * paints seats from the booked list as held by this user, held by someone else or sold, hides gap
 * and door columns, and finally paints seats this adapter has marked as selected. A seat click
 * asks the Listener for the current and allowed selection counts, checks the booked list through
 * hasBooked, flips the row's selection flag through updateSelection and hands a new OneKursi to
 * the Listener. Both lists are held by reference, and filter swaps in a new row list.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.model.KursiItem
import com.pelverix.tiket.model.OneKursi
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.utils.UserPref

/**
 * An instance built with the empty constructor never sets onItemClick or context, so binding a row
 * from it fails on first access to those lateinit fields; only the four-argument constructor gives
 * a usable adapter.
 */
class AdapterKursi : RecyclerView.Adapter<AdapterKursi.ListViewHolder> {
    /**
     * Callbacks to the screen hosting the seat map; the two count getters are queried on every
     * seat click, so the host keeps the running selection count and must update it as seats are
     * picked.
     */
    interface Listener {
        fun onItemKursiClick(data: OneKursi)
        fun onItemRefreshed(position: Int)
        fun showInfoAlreadyBooked()
        fun getJumPesanKursi(): Int
        fun getJumSelected(): Int
    }

    /**
     * Receives seat picks and supplies the quota; set only by the four-argument constructor.
     */
    private lateinit var onItemClick: Listener
    /**
     * Used on each bind to read the stored user and the spacer colour resource.
     */
    private lateinit var context: Context
    /**
     * One entry per displayed row; its isSelected flags are changed in place by updateSelection,
     * so whoever else holds this list sees the same changes.
     */
    private var dataKursi: ArrayList<KursiItem> = ArrayList<KursiItem>()
    /**
     * Seats already taken, matched against column values by no_kursi; when null, no seat is
     * painted as booked and hasBooked reports false.
     */
    private var dataBookedKursi: ArrayList<OneKursi>? = ArrayList()

    constructor()
    constructor(
        context: Context?,
        data: ArrayList<KursiItem>,
        dataBooked: ArrayList<OneKursi>,
        onItemClick: Listener
    ) {
        // The lists are stored as given, not copied, so later changes made by the caller show up
        // on the next bind.
        this.dataBookedKursi = dataBooked
        this.dataKursi = data
        this.onItemClick = onItemClick
        // A null context fails here with a NullPointerException rather than later during binding.
        this.context = context!!

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_kursi,
            parent, false
        )
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataKursi.size
    }

    /**
     * Every row uses the same layout, so one constant view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * Flips the selection flag of column c (1 to 5) in the row at position and asks RecyclerView
     * to rebind that row, which repaints it through the selection overlay at the end of
     * onBindViewHolder. Any other c leaves the flags alone but still triggers the rebind. Calling
     * it twice for the same column returns the flag to its first value.
     */
    fun updateSelection(position: Int, c: Int) {

        val b = dataKursi[position]
        when (c) {

            1 -> b.isSelected_c1 = !b.isSelected_c1
            2 -> b.isSelected_c2 = !b.isSelected_c2
            3 -> b.isSelected_c3 = !b.isSelected_c3
            4 -> b.isSelected_c4 = !b.isSelected_c4
            5 -> b.isSelected_c5 = !b.isSelected_c5
        }
        notifyItemChanged(position)
    }

    /**
     * Each bind repaints the row from its data, and the order of steps matters: reset, booked
     * painting, click wiring, gap and door hiding, then the selection overlay, which overrides any
     * earlier seat image.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        val data = dataKursi[position]

        // A recycled holder may come from a gap, door or booked row, so every column starts as an
        // empty seat again.
        listOf(holder.img1, holder.img2, holder.img3, holder.img4, holder.img5).forEach { it.setImageResource(R.drawable.ic_seat_kosong) }
        listOf(holder.lay_seat1, holder.lay_seat2, holder.lay_seat3, holder.lay_seat4, holder.lay_seat5).forEach { it.visibility = View.VISIBLE }
        listOf(holder.tv_line1, holder.tv_line2, holder.tv_line3, holder.tv_line4, holder.tv_line5).forEach { it.visibility = View.GONE }
        // The door label is cleared as well, so only a row that passes the G and P check below
        // shows it.
        holder.tv_pintu1.visibility = View.GONE

        // Names are set for all five columns, including ones hidden later as gaps or a door.
        holder.tv_nomor1.text = data.nama_kursi1
        holder.tv_nomor2.text = data.nama_kursi2
        holder.tv_nomor3.text = data.nama_kursi3
        holder.tv_nomor4.text = data.nama_kursi4
        holder.tv_nomor5.text = data.nama_kursi5


        // The current user is read from preferences and parsed on every bind; its id is compared
        // with each booked entry's cr_id and stamped onto seats picked in this row.
        val userPref = UserPref(context)
        val userItem = Gson().fromJson(userPref.xUser, UserItem::class.java)

        dataBookedKursi?.let { arrayList ->
            run {
                // Each booked entry is compared with the columns in order 1 to 5 and paints only
                // the first column whose value equals its no_kursi, so if two columns in one row
                // held the same value, only the earlier one would be painted.
                arrayList.forEach { item ->
                    val noKursi = item.no_kursi
                    val status = item.status

                    Log.e("xlogx", "get booked no kursi : " + noKursi + " status " + status + " cr_id " + item.cr_id + " curr_id " + userItem.id)

                    if (data.kolom1.equals(noKursi)) {

                        // Status "2" is a hold: if the holder is the current user and in_temp is
                        // "1", the seat shows as picked, otherwise as booked. For example, an
                        // entry whose no_kursi equals kolom3 with status "2", in_temp "1" and
                        // cr_id equal to the user's id turns img3 to ic_seat_terpilih; the same
                        // entry with another cr_id turns it to ic_seat_booked. Status "1" shows
                        // the seat as sold, and any other status leaves the empty seat image.
                        if (status.equals("2")) {
                            Log.e("xlogxxx", "yo-booked")

                            if (item.cr_id.equals(userItem.id) && item.in_temp.equals("1")) {
                                Log.e("xlogxxx", "yo-booked same terpilih")
                                holder.img1.setImageResource(R.drawable.ic_seat_terpilih)

                            } else {
                                Log.e("xlogxxx", "yo-booked Not same, booked")
                                holder.img1.setImageResource(R.drawable.ic_seat_booked)
                            }
                        } else if (status.equals("1")) {
                            Log.e("xlogx", "found jualed break!")
                            holder.img1.setImageResource(R.drawable.ic_seat_terjual)
                        }

                    } else if (data.kolom2.equals(noKursi)) {

                        if (status.equals("2")) {
                            Log.e("xlogx", "cek error! " + item.in_temp)

                            if (item.cr_id.equals(userItem.id) && item.in_temp.equals("1")) {

                                holder.img2.setImageResource(R.drawable.ic_seat_terpilih)

                            } else {
                                holder.img2.setImageResource(R.drawable.ic_seat_booked)
                            }

                        } else if (status.equals("1")) {
                            Log.e("xlogx", "found jualed break!")
                            holder.img2.setImageResource(R.drawable.ic_seat_terjual)

                        }
                    } else if (data.kolom3.equals(noKursi)) {

                        if (status.equals("2")) {
                            if (item.cr_id.equals(userItem.id) && item.in_temp.equals("1")) {

                                holder.img3.setImageResource(R.drawable.ic_seat_terpilih)

                            } else {
                                holder.img3.setImageResource(R.drawable.ic_seat_booked)
                            }

                        } else if (status.equals("1")) {
                            Log.e("xlogx", "found jualed break!")
                            holder.img3.setImageResource(R.drawable.ic_seat_terjual)
                        }
                    } else if (data.kolom4.equals(noKursi)) {

                        if (status.equals("2")) {

                            if (item.cr_id.equals(userItem.id) && item.in_temp.equals("1")) {
                                holder.img4.setImageResource(R.drawable.ic_seat_terpilih)

                            } else {
                                holder.img4.setImageResource(R.drawable.ic_seat_booked)
                            }

                        } else if (status.equals("1")) {
                            Log.e("xlogx", "found jualed break!")
                            holder.img4.setImageResource(R.drawable.ic_seat_terjual)
                        }
                    } else if (data.kolom5.equals(noKursi)) {


                        if (status.equals("2")) {
                            if (item.cr_id.equals(userItem.id) && item.in_temp.equals("1")) {
                                holder.img5.setImageResource(R.drawable.ic_seat_terpilih)

                            } else {
                                holder.img5.setImageResource(R.drawable.ic_seat_booked)
                            }

                        } else if (status.equals("1")) {
                            Log.e("xlogx", "found jualed break!")
                            holder.img5.setImageResource(R.drawable.ic_seat_terjual)
                        }
                    }
                }
            }
        }

        // Every column's click handler takes the same steps: nothing happens when the host says
        // the quota is filled, a warning is shown when the seat appears in the booked list, and
        // otherwise an unselected seat is marked as picked. Clicking a seat that is already
        // selected does nothing, so no click path here clears a selection.
        holder.img1.setOnClickListener {
            Log.e("xlogx", "img01 click jum selected " + onItemClick.getJumSelected())
            // The comparison is strictly less-than: with a quota of 2 and 2 seats already
            // selected, the click is ignored without any message.
            if (onItemClick.getJumSelected() < onItemClick.getJumPesanKursi()) {


                Log.e("xlogx", "check booked " + data.kolom1)

                // hasBooked counts any entry with this seat number whatever its status or holder,
                // so even a seat the bind loop painted as held by the current user is refused
                // here.
                if (hasBooked(data.kolom1)) {
                    onItemClick.showInfoAlreadyBooked()
                } else {
                    if (!data.isSelected_c1) {

                        // updateSelection schedules a rebind of the row; the image is also set
                        // directly so the change shows at once.
                        updateSelection(position, 1)
                        holder.img1.setImageResource(R.drawable.ic_seat_terpilih)
                        // The new entry carries the row id, baris, the column value twice, the
                        // seat name and the current user's id, ending with the literal "2", the
                        // same value the bind loop tests status against for held seats.
                        val o = OneKursi(
                            data.id,
                            "",
                            "",
                            data.baris,
                            data.kolom1,
                            data.nama_kursi1,
                            data.kolom1,
                            userItem.id,
                            "2"

                        )
                        // The host is told after the row flag is set; the adapter does not add
                        // this seat to its own booked list.
                        onItemClick.onItemKursiClick(o)
                    }
                }
            }
        }
        // A row whose first two columns read "G" and "P", in either case, so "g" and "p" also
        // match, is drawn as a door: both seats are hidden and the door label takes their place.
        if (data.kolom1.equals("G", ignoreCase = true) && data.kolom2.equals(
                "P",
                ignoreCase = true
            )
        ) {
            holder.lay_seat1.visibility = View.GONE
            holder.lay_seat2.visibility = View.GONE
            holder.tv_pintu1.visibility = View.VISIBLE
        }


        // Column 2 follows the same quota, booked and selected checks as column 1, using kolom2,
        // nama_kursi2 and isSelected_c2.
        holder.img2.setOnClickListener {
            Log.e("xlogx", "img02 click jum selected " + onItemClick.getJumSelected())
            if (onItemClick.getJumSelected() < onItemClick.getJumPesanKursi()) {

                if (hasBooked(data.kolom2)) {
                    onItemClick.showInfoAlreadyBooked()
                } else {
                    if (!data.isSelected_c2) {

                        updateSelection(position, 2)

                        holder.img2.setImageResource(R.drawable.ic_seat_terpilih)

                        onItemClick.onItemKursiClick(
                            OneKursi(
                                data.id,
                                "",
                                "",
                                data.baris,
                                data.kolom2,
                                data.nama_kursi2,
                                data.kolom2,
                                userItem.id,
                                "2"
                            )
                        )
                    }
                }
            }
        }
        holder.img3.setOnClickListener {
            Log.e("xlogx", "img03 click jum selected " + onItemClick.getJumSelected())
            if (onItemClick.getJumSelected() < onItemClick.getJumPesanKursi()) {

                if (hasBooked(data.kolom3)) {
                    onItemClick.showInfoAlreadyBooked()
                } else {
                    if (!data.isSelected_c3) {
                        updateSelection(position, 3)

                        holder.img3.setImageResource(R.drawable.ic_seat_terpilih)

                        onItemClick.onItemKursiClick(
                            OneKursi(
                                data.id,
                                "",
                                "",
                                data.baris,
                                data.kolom3,
                                data.nama_kursi3,
                                data.kolom3,
                                userItem.id,
                                "2"
                            )
                        )
                    }
                }
            }
        }

        // An empty or "-" column is a gap: its seat container is hidden and a white spacer line is
        // shown in its place.
        if (data.kolom1.isEmpty() || data.kolom1.equals("-")) {
            holder.lay_seat1.visibility = View.GONE
            holder.tv_line1.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line1.visibility = View.VISIBLE
        }

        if (data.kolom2.isEmpty() || data.kolom2.equals("-")) {
            holder.lay_seat2.visibility = View.GONE
            holder.tv_line2.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line2.visibility = View.VISIBLE

        }
        if (data.kolom3.isEmpty() || data.kolom3.equals("-")) {
            holder.lay_seat3.visibility = View.GONE
            holder.tv_line3.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line3.visibility = View.VISIBLE
        }
        if (data.kolom4.isEmpty() || data.kolom4.equals("-")) {
            holder.lay_seat4.visibility = View.GONE
            holder.tv_line4.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line4.visibility = View.VISIBLE
        }
        if (data.kolom5.isEmpty() || data.kolom5.equals("-")) {
            holder.lay_seat5.visibility = View.GONE
            holder.tv_line5.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line5.visibility = View.VISIBLE
        }

        // A "J" column is handled like a gap, with the same hidden seat and white spacer.
        if (data.kolom1.equals("J") || data.kolom1.isEmpty()) {
            holder.lay_seat1.visibility = View.GONE
            holder.tv_line1.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line1.visibility = View.VISIBLE
        }

        if (data.kolom2.equals("J") || data.kolom2.isEmpty()) {
            holder.lay_seat2.visibility = View.GONE
            holder.tv_line2.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line2.visibility = View.VISIBLE

        }
        if (data.kolom3.equals("J") || data.kolom3.isEmpty()) {
            holder.lay_seat3.visibility = View.GONE
            holder.tv_line3.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line3.visibility = View.VISIBLE
        }
        if (data.kolom4.equals("J") || data.kolom4.isEmpty()) {
            holder.lay_seat4.visibility = View.GONE
            holder.tv_line4.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line4.visibility = View.VISIBLE
        }
        if (data.kolom5.equals("J") || data.kolom5.isEmpty()) {
            holder.lay_seat5.visibility = View.GONE
            holder.tv_line5.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.tv_line5.visibility = View.VISIBLE
        }

        // Columns 4 and 5 are wired after the gap checks, which changes nothing since a click only
        // happens later, and a seat whose container is GONE receives no clicks.
        holder.img4.setOnClickListener {
            Log.e("xlogx", "img04 click jum selected " + onItemClick.getJumSelected())
            if (onItemClick.getJumSelected() < onItemClick.getJumPesanKursi()) {

                if (hasBooked(data.kolom4)) {
                    onItemClick.showInfoAlreadyBooked()
                } else {

                    if (!data.isSelected_c4) {

                        updateSelection(position, 4)

                        holder.img4.setImageResource(R.drawable.ic_seat_terpilih)

                        onItemClick.onItemKursiClick(
                            OneKursi(
                                data.id,
                                "",
                                "",
                                data.baris,
                                data.kolom4,
                                data.nama_kursi4,
                                data.kolom4,
                                userItem.id,
                                "2"
                            )
                        )
                    }
                }

            }
        }
        holder.img5.setOnClickListener {
            Log.e("xlogx", "img05 click jum selected " + onItemClick.getJumSelected())
            if (onItemClick.getJumSelected() < onItemClick.getJumPesanKursi()) {


                if (hasBooked(data.kolom5)) {
                    onItemClick.showInfoAlreadyBooked()
                } else {

                    if (!data.isSelected_c5) {
                        updateSelection(position, 5)

                        holder.img5.setImageResource(R.drawable.ic_seat_terpilih)

                        onItemClick.onItemKursiClick(
                            OneKursi(
                                data.id,
                                "",
                                "",
                                data.baris,
                                data.kolom5,
                                data.nama_kursi5,
                                data.kolom5,
                                userItem.id,
                                "2"
                            )
                        )
                    }
                }

            }
        }
        Log.e("xlogx", "is selected : " + position + " " + data.isSelected_c1)

        // Selection flags are applied last so they override the booked painting: a column this
        // adapter marked as picked shows ic_seat_terpilih even if the booked list has it as sold
        // or held by someone else.
        if (data.isSelected_c1) {
            Log.e("xlogx", "found booking ic_seat_terpilih green break!")
            holder.img1.setImageResource(R.drawable.ic_seat_terpilih)
        }
        if (data.isSelected_c2) {
            Log.e("xlogx", "found booking ic_seat_terpilih green break!")
            holder.img2.setImageResource(R.drawable.ic_seat_terpilih)
        }
        if (data.isSelected_c3) {
            Log.e("xlogx", "found booking ic_seat_terpilih green break!")
            holder.img3.setImageResource(R.drawable.ic_seat_terpilih)
        }
        if (data.isSelected_c4) {
            Log.e("xlogx", "found booking ic_seat_terpilih green break!")
            holder.img4.setImageResource(R.drawable.ic_seat_terpilih)
        }
        if (data.isSelected_c5) {
            Log.e("xlogx", "found booking ic_seat_terpilih green break!")
            holder.img5.setImageResource(R.drawable.ic_seat_terpilih)
        }
    }

    /**
     * Returns true as soon as any booked entry's no_kursi equals noKursi; a null list, an empty
     * list or no match gives false. Status, holder and in_temp are not looked at.
     */
    fun hasBooked(noKursi: String): Boolean {
        dataBookedKursi?.let {
            for (item in it) {
                val status = item.status

                Log.e("xlogx",  "get booked no kursi : " + item.no_kursi + " status " + status + " ")
                if (item.no_kursi.equals(noKursi)) {
                    return true
                }

            }
            return false

        }
        return false
    }

    /**
     * Replaces the displayed rows and redraws every row. The argument must be an ArrayList at
     * runtime or the cast throws ClassCastException, and the list is kept by reference, so later
     * selection flips land in it.
     */
    fun filter(filteredList: List<KursiItem>) {
        dataKursi = filteredList as ArrayList<KursiItem>
        notifyDataSetChanged()
    }

    /**
     * Holds one row's views: for each of the five columns a seat name label, a seat image, a seat
     * container and a spacer line, plus one door label that stands in for the first two columns.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_nomor1: TextView = itemView.findViewById(R.id.tv_text)
        var tv_nomor2: TextView = itemView.findViewById(R.id.tv_text2)
        var tv_nomor3: TextView = itemView.findViewById(R.id.tv_text3)
        var tv_nomor4: TextView = itemView.findViewById(R.id.tv_text4)
        var tv_nomor5: TextView = itemView.findViewById(R.id.tv_text5)

        var img1: ImageView = itemView.findViewById(R.id.img1)
        var img2: ImageView = itemView.findViewById(R.id.img2)
        var img3: ImageView = itemView.findViewById(R.id.img3)
        var img4: ImageView = itemView.findViewById(R.id.img4)
        var img5: ImageView = itemView.findViewById(R.id.img5)

        var lay_view: LinearLayout = itemView.findViewById(R.id.view)

        var lay_seat1: LinearLayout = itemView.findViewById(R.id.lay_seat1)
        var lay_seat2: LinearLayout = itemView.findViewById(R.id.lay_seat2)
        var lay_seat3: LinearLayout = itemView.findViewById(R.id.lay_seat3)
        var lay_seat4: LinearLayout = itemView.findViewById(R.id.lay_seat4)
        var lay_seat5: LinearLayout = itemView.findViewById(R.id.lay_seat5)

        var tv_pintu1: TextView = itemView.findViewById(R.id.tv_pintu1)

        /**
         * Spacer lines start hidden on each bind and are shown, with a white background, only for
         * gap columns.
         */
        var tv_line1: TextView = itemView.findViewById(R.id.tv_line_1)
        var tv_line2: TextView = itemView.findViewById(R.id.tv_line_2)
        var tv_line3: TextView = itemView.findViewById(R.id.tv_line_3)
        var tv_line4: TextView = itemView.findViewById(R.id.tv_line_4)
        var tv_line5: TextView = itemView.findViewById(R.id.tv_line_5)


    }
}
