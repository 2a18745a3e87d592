/*
 * Splash screen that preloads ads, drives a progress bar toward 1000, and leaves through the
 * splash ad. The screen can close in two ways: a 15.8s animation, or a 1s one that starts after at
 * least 2.2s have passed and the splash request has finished. Whichever runs last replaces the
 * other, because setAnimation pauses the previous animator. Each way shows the splash ad, then may
 * open MainActivity and finishes. Cached events are uploaded in the background in one batch.
 */
package com.tb.coral

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tb.coral.ad.RequestHelper
import com.tb.coral.ad.admob.AdmobI
import com.tb.coral.ad.con
import com.tb.coral.ad.main
import com.tb.coral.ad.result
import com.tb.coral.ad.splash
import com.tb.coral.app.AppLifeManager
import com.tb.coral.databinding.ActivityFirstBinding
import com.tb.coral.tba.TbaCore
import com.tb.coral.tba.store.DbManager
import com.tb.coral.util.changeStatusFountColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class FirstActivity : AppCompatActivity()
{

	private var anim: ValueAnimator? = null
	lateinit var bind: ActivityFirstBinding

	override fun onCreate( savedInstanceState: Bundle? )
	{
		super.onCreate( savedInstanceState )
		//预加载广告和跳转页广告
		RequestHelper.request( main )
		RequestHelper.request( result )
		RequestHelper.request( con )

		bind = ActivityFirstBinding.inflate( layoutInflater )
		setContentView( bind.root )
		changeStatusFountColor( false )
	}

	override fun onResume()
	{
		super.onResume()
		setAnimation( 15800L ) {
			//15s 展示广告，如果未展示直接跳转
			AdmobI.show( this, splash ) {
				// MainActivity opens only when both AppLifeManager conditions hold. Otherwise the
				// activity just finishes.
				if (AppLifeManager.startedAc > 0 && AppLifeManager.coldLaunch) startActivity( Intent( this, MainActivity::class.java ) )
				finish()
			}
		}

		lifecycleScope.launchWhenResumed {
			coroutineScope {

				launch {
					//最低等待时间2.2s
					delay( 2200L )
				}
				launch {
					//等待splash广告流程结束
					RequestHelper.request( splash )?.join()
				}
			}

			//动画衔接跳转
			setAnimation( 1000L ) {
				// If the screen is no longer resumed, nothing is shown, and the next onResume
				// restarts the whole flow.
				if (lifecycle.currentState >= Lifecycle.State.RESUMED) //生命周期为RESUMED几时动画结束立即展示
					AdmobI.show( this@FirstActivity, splash ) {
						if (AppLifeManager.startedAc > 0 && AppLifeManager.coldLaunch) startActivity( Intent( this@FirstActivity, MainActivity::class.java ) )
						finish()
					}
			}
		}

		CoroutineScope( Dispatchers.IO ).launch {

			//进行Event批量上传
			var retryCount = 0
			// A failed upload adds 1 to retryCount, so two failures stop the loop. After a success
			// the cache is read again, and any newer events are sent in the next pass.
			while (DbManager.db.eventDao().queryAllCache().isNotEmpty() && retryCount <= 1) //上传一次，如果不成功，再来一次
			{

				val queryAllCache = DbManager.db.eventDao().queryAllCache()

				val jsonArr = JSONArray( queryAllCache.map { JSONObject( it.json ) } ).toString()
				var resp: Response? = null
				val mutex = Mutex()

				//直接加锁阻塞，60s 后超时
				mutex.withLock {
					// On timeout resp stays null, so the pass counts as a failure.
					withTimeoutOrNull( 60000L ) {
						resp = TbaCore.postEvent( jsonArr )
					}

					if (resp?.code == 200)
					{
						// Only the rows that were sent are deleted, so events cached during the
						// upload stay for the next pass.
						DbManager.db.eventDao().deleteEvent( queryAllCache )
					}
					else
					{
						retryCount++
						delay( 3000L )
					}
					resp?.close()
				}
			}
		}


	}

	override fun onStop()
	{
		super.onStop()
		anim?.pause()
		// Resetting progress makes the next onResume animate from zero again.
		bind.pbFirst.progress = 0
	}


	//动画效果，根据动画进行广告展示
	fun setAnimation( dur: Long, function: () -> Unit )
	{
		anim?.pause()
		// The animation starts from the current progress. For example, at 400 a 1000ms run covers
		// the remaining 600 steps in one second.
		ValueAnimator.ofInt( bind.pbFirst.progress, 1000 ).apply {
			duration = dur
			addUpdateListener { bind.pbFirst.progress = it.animatedValue as Int }
			addListener( object : Animator.AnimatorListener
			{
				override fun onAnimationStart( animation: Animator ) = Unit

				override fun onAnimationEnd( animation: Animator )
				{
					function()

				}

				override fun onAnimationCancel( animation: Animator ) = Unit

				override fun onAnimationRepeat( animation: Animator ) = Unit
			} )
			start()
			anim = this
		}
	}

	//启动页禁用返回键
	override fun onBackPressed()
	{

	}
}
