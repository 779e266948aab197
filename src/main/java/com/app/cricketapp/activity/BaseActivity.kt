/*
 * Base class for the app's screens. onCreate inflates the subclass layout through data binding,
 * builds the blocking progress dialog, and looks up the optional header views (back, two action
 * icons, title) and the inline spinner. It then calls initUi last, so subclasses can rely on all
 * of these. Any header lookup may return null when a layout lacks that view, so each helper checks
 * before touching it. Taps on header views come back to onClick, which routes them to
 * onHeaderBackClicked or the overridable action hooks. Visibility is tracked between onResume and
 * onPause.
 */
package com.app.cricketapp.activity

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.cricketapp.R
import com.app.cricketapp.customview.MaterialProgressDialog
import com.app.cricketapp.utility.Utility
import com.github.rahatarmanahmed.cpv.CircularProgressView
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set once in onCreate; the private setter lets subclasses read the binding but not replace
     * it.
     */
    var viewDataBinding: ViewDataBinding? = null
        private set
    var blockingProgressDialog: MaterialProgressDialog? = null

    var toolbar: Toolbar? = null
    /**
     * True only between onResume and onPause; exposed read-only as isActivityVisible.
     */
    var mIsActivityVisible: Boolean = false

    var headerBack: ImageView? = null
    var action2: ImageView? = null
    var action3: ImageView? = null

    var mTitleTv: TextView? = null
    var nonBlockingProgressBar: CircularProgressView? = null

    /**
     * @return layout id.
     */
    protected abstract fun getLayoutById(): Int

    /**
     * Called at the end of onCreate, after the content view and header views exist, so overrides
     * may look up views by id.
     */
    protected abstract fun initUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutById())
        blockingProgressDialog = Utility.getProgressDialogInstance(this)
        nonBlockingProgressBar = findViewById(R.id.circular_progress_bar)

        action2 = findViewById(R.id.header_actions_2)
        action3 = findViewById(R.id.header_actions_3)
        headerBack = findViewById(R.id.header_back)
        mTitleTv = findViewById(R.id.title_tv)

        if (mTitleTv != null && mTitleTv != null)
            // The title is the activity's title upper-cased, so a title of "Latest News" shows as
            // "LATEST NEWS".
            mTitleTv!!.text = title.toString().toUpperCase()


        // Each header view found gets this activity as its listener, so its taps arrive in
        // onClick.
        if (action2 != null) {
            action2!!.setOnClickListener(this)
        }

        if (action3 != null) {
            action3!!.setOnClickListener(this)
        }

        if (headerBack != null) {
            headerBack!!.setOnClickListener(this)
        }

        initUi()
    }

    override fun onResume() {
        super.onResume()
        mIsActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        mIsActivityVisible = false
    }

    val isActivityVisible: Boolean
        get() = mIsActivityVisible

    /**
     * Does nothing when the layout has no circular_progress_bar; GONE rather than INVISIBLE, so a
     * hidden spinner takes no space.
     */
    fun showProgressBar(isShow: Boolean) {
        if (nonBlockingProgressBar != null) {
            if (isShow) {
                nonBlockingProgressBar?.visibility = View.VISIBLE
            } else {
                nonBlockingProgressBar?.visibility = View.GONE
            }
        }
    }

    protected fun toggleAction2Icon(visibility: Int) {
        if (action2 != null) {
            action2!!.visibility = visibility
        }
    }

    protected fun toggleAction3Icon(visibility: Int) {
        if (action3 != null) {
            action3!!.visibility = visibility
        }
    }

    protected fun setAction2Icon(resId: Int) {
        if (action2 != null) {
            action2!!.setImageResource(resId)
        }
    }

    fun showProgressDialog(isShow: Boolean) {
        if (blockingProgressDialog != null) {
            if (isShow) {
                blockingProgressDialog!!.show()
            } else {
                blockingProgressDialog!!.dismiss()
            }
        }
    }


    /**
     * android.R.id.home is accepted alongside header_back so both close the screen; v!! is reached
     * only after v's id matched, so v is non-null there.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == android.R.id.home || id == R.id.header_back) {
            onHeaderBackClicked()
        } else if (id == R.id.header_actions_2) {
            onAction2Clicked(v!!)
        } else if (id == R.id.header_actions_3) {
            onAction3Clicked(v!!)
        }
    }

    /**
     * The home item closes the screen, and the event is still passed to the superclass, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            onHeaderBackClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun onHeaderBackClicked() {
        finish()
    }

    protected fun setBackButtonEnabled() {
        if (headerBack != null) {
            headerBack!!.visibility = View.VISIBLE
        }
    }

    protected fun setTitlePadding(padding: Int) {
        if (mTitleTv != null) {
            mTitleTv!!.setPadding(padding, 0, 0, 0)
        }
    }

    protected fun setToolbarColor(color: Int) {
        if (toolbar != null) {
            toolbar!!.setBackgroundColor(color)
        }
    }

    /**
     * Empty hooks that subclasses override for the icons they use; onClick never calls
     * onAction1Clicked.
     */
    open fun onAction2Clicked(v: View) {

    }

    open fun onAction3Clicked(v: View) {

    }

    open fun onAction1Clicked(v: View) {

    }

    /**
     * Wraps the base context before the activity uses it, so Calligraphy can apply its font
     * settings to inflated views.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase))
    }

    fun getActivity(): BaseActivity {
        return this
    }

    val activity: BaseActivity
        @JvmName("activityProperty") get() = this
}
