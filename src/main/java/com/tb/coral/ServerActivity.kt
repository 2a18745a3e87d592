/*
 * Builds the list once in onCreate and shows it in a two-column grid with an item decoration. A
 * tap writes the shared Server.CONNECTED_SERVER first and only then finishes with RESULT_OK, so
 * MainActivity reads the new pick in onActivityResult rather than from result data.
 */
package com.tb.coral

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tb.coral.databinding.ActivityServerBinding
import com.tb.coral.databinding.ItemBinding
import com.tb.coral.server.Server
import com.tb.coral.server.ServerManager
import com.tb.coral.util.ServerItemDecoration

/**
 * The smart entry and every configured server, two to a row; a pick becomes Server.CONNECTED_SERVER
 * and returns RESULT_OK to the main screen, which connects to it.
 */
class ServerActivity : AppCompatActivity() {

    lateinit var bind: ActivityServerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityServerBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.serverBack.setOnClickListener { finish() }

        // Row 0 is the smart entry, so row n for n ≥ 1 is initServerList()[n - 1]; with the asset
        // list, row 2 is Tokyo.
        val servers = listOf(Server.SMART_SERVER) + ServerManager.initServerList()
        bind.rvServer.layoutManager = GridLayoutManager(this, 2)
        // Adds the gap around each item; the tests see space to the right of the first item.
        bind.rvServer.addItemDecoration(ServerItemDecoration(this))
        bind.rvServer.adapter = object : RecyclerView.Adapter<ServerHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ServerHolder(ItemBinding.inflate(layoutInflater, parent, false))

            override fun onBindViewHolder(holder: ServerHolder, position: Int) {
                val server = servers[position]
                holder.bind.ivServer.setImageResource(server.nationalFlag)
                holder.bind.tvServer.text = server.serverConfig.name
                holder.bind.root.setOnClickListener {
                    // Written before finishing, because MainActivity reads this field rather than
                    // any result data.
                    Server.CONNECTED_SERVER = server
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun getItemCount() = servers.size
        }
    }

    /**
     * Holds the item binding so that onBindViewHolder can reach the flag and name views.
     */
    class ServerHolder(val bind: ItemBinding) : RecyclerView.ViewHolder(bind.root)
}
