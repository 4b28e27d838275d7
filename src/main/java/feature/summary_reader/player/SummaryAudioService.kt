/*
 * Plays the audio of a book summary. When started with an intent whose extras hold a Book under
 * "books", it passes the book id to the injected repository and builds a reactive chain from the
 * result, with two book-bound callbacks. It then subscribes through kg5.Z with a callback bound to
 * this service. On destroy it calls the audio player with Format.AUDIO.
 */
package feature.summary_reader.player

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat

import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.cache.Cache

import org.koin.android.ext.android.inject

import project.entity.book.Book
import project.entity.book.Format

import unnamed.cd2
import unnamed.ce
import unnamed.cf2
import unnamed.cq2
import unnamed.dh6
import unnamed.ee2
import unnamed.fz0
import unnamed.kg5
import unnamed.l66
import unnamed.nj
import unnamed.rd2
import unnamed.tu6
import unnamed.tx4
import unnamed.v95
import unnamed.wz

class SummaryAudioService : wz() {

    // Inject dependencies
    private val cache : Cache by inject()
    private val player : SimpleExoPlayer by inject()
    private val bookRepository : fz0 by inject()
    private val progress: MutableLiveData<Int> by inject()
    private val audioPlayer : cq2 by inject()
    private val session : MediaSessionCompat by inject()

    private val listener = v95(this, 1)

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.d(Format.AUDIO)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the intent, its extras or the book extra is missing, no chain is built and the call
        // goes straight to the superclass.
        intent?.extras?.let { extras -> nj.j(extras, "books", Book::class.java) }?.let { book ->
            val data: rd2 = bookRepository.g(book.id)
            val source: cd2 = cf2(data, l66(22, tu6(this, book, 0)), 0)
            val observable: dh6 = ee2(source.l(l66(23, tu6(this, book, 1)))).c(ce.a())
            kg5.Z(observable, tx4(this, 13))
        }
        return super.onStartCommand(intent, flags, startId)
    }


}
