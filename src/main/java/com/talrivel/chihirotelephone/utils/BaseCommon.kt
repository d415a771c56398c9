/*
 * Extension and top-level helpers for starting activities with optional extras, returning a
 * result, building fragments by reflection with an arguments bundle, converting dp to pixels,
 * checking lists and moving Rx work off the main thread. Each navigation helper builds an explicit
 * Intent, copies the bundle in only when it is non-null, then starts it, and the fragment builders
 * share one load, construct and attach-arguments path.
 */
package com.talrivel.chihirotelephone.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

fun Activity.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

/**
 * Same steps as the Activity extension, for callers that hold only a Context.
 */
fun navigateTo(context: Context, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    context.startActivity(intent)
}

fun Fragment.navigateTo(cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}


/**
 * The requestCode comes back in onActivityResult, so the caller can tell which launch a result
 * belongs to.
 */
fun Activity.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivityForResult(intent, requestCode)
}


fun Fragment.navigateForResult(requestCode: Int, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * A null intent sets only the code, so no data is returned; finish runs in both cases, after the
 * result is set.
 */
fun Activity.finishWithResult(resultCode: Int = Activity.RESULT_OK, intent: Intent? = null) {
    intent?.let {
        setResult(resultCode, it)
    } ?: run {
        setResult(resultCode)
    }
    finish()
}

/**
 * Creates T through its public no-arg constructor, looked up by class name, so a fragment without
 * one throws; it always gets an arguments bundle, empty here.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(): T {
    val args = Bundle()
    return FragmentFactory.loadFragmentClass(this.classLoader, T::class.java.name)
        .getConstructor()
        .newInstance()
        .apply {
            // The bundle gets the fragment's class loader before it is attached as arguments.
            args.classLoader = this.javaClass.classLoader
            arguments = args
        } as T
}


/**
 * With null args the fragment's arguments stay unset instead of getting an empty bundle.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(args: Bundle?): T {
    return FragmentFactory.loadFragmentClass(this.classLoader, T::class.java.name)
        .getConstructor()
        .newInstance()
        .apply {
            if (args != null) {
                args.classLoader = this.javaClass.classLoader
                arguments = args
            }
        } as T
}

/**
 * Each pair becomes a string argument; when a key repeats, the later pair's value wins.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(vararg pair: Pair<String, String>): T {
    val args = Bundle()
    pair.forEach {
        args.putString(it.first, it.second)
    }

    return FragmentFactory.loadFragmentClass(this.classLoader, T::class.java.name)
        .getConstructor()
        .newInstance()
        .apply {
            args.classLoader = this.javaClass.classLoader
            arguments = args
        } as T
}

fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.0, so 28 px.
    return (dpValue * scale + 0.5f).toInt()
}


fun <T> isNotEmpty(list: List<T>?): Boolean {
    return list != null && list.isNotEmpty()
}


/**
 * Subscribes on the io scheduler, holds the result for withDelay milliseconds (0 by default), then
 * delivers it on the main thread.
 */
fun <T> Single<T>.async(withDelay: Long = 0): Single<T> {
    return subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.async(withDelay: Long = 0): Observable<T> {
    return subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}
