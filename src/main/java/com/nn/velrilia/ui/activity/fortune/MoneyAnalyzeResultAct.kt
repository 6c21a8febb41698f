/*
 * Displays a fixed pair of money-fortune analysis entries as a vertical list under a styled title,
 * handing the in-memory list straight to AnalyzeResultAdapter.
 */
package com.nn.velrilia.ui.activity.fortune

import androidx.recyclerview.widget.LinearLayoutManager
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.ui.adapter.AnalyzeResultAdapter
import app.bean.MoneyAnalyzeResult
import app.camera.CommonUtils
import kotlinx.android.synthetic.main.money_analyze_result_act.*

class MoneyAnalyzeResultAct : BaseActivity() {

    // Hard-coded content: each entry pairs a heading with its body text, and nothing in this class
    // adds to or changes the list after it is created.
    var list = arrayListOf(
        MoneyAnalyzeResult("八字求财特征", "丙日生的人天生热情洋溢、行动奔放，所以身上很难放着钱不用。他认为钱就是给人用的，赚得多用得更凶，在百货公司看中的装饰品，会毫不犹豫的买回家。不过这种情形反而对丙有利，如果勉强贮蓄，致使自由自在的行动受阻，气势削弱，易生危险。崇尚自然的丙若能发挥自由的特性，自力更生以应付开销，才是最理想的生活方式。一旦惜物后，会丧失“火”的特性，光华尽失。丙日的人要想维持无虞的生活，最好始终让身边充满华丽的气氛。万一生来小气，欠缺和人交际则此星的光辉消失，最后穷神将找上门来，自由的金钱观才能支持丙活力充沛的享受人生。己年生的人更是出手大方。"),
        MoneyAnalyzeResult("八字测算财运", "根据命理分析，张三不善于理财。张三从很年轻的时候就知道靠山山会倒，靠人人会老，靠自己最好，因此张三会比一般人更早开始工作，所以当别人在挥霍金钱，享受生命的时候，张三在计划未来，所以未来自然能够累积更多的财富。\n" +
                "此外，张三比较早熟，不会在不必要的地方花钱，但是张三对于投资未来，以及对于事业有帮助的花费不会吝啬，张三也希望未来能够自己当老板，有自己的事业。如果以一生的时间来衡量，张三今生大部份的财富会被张三拿来投资自己，投资未来。之后，张三不会遗留太多的财富给后代子孙，张三有可能会捐献给公益团体或慈善机构，因为张三认为子孙需要靠自己努力，才是最大的财富。"),
    )

    override fun getLayoutId(): Int {
        return R.layout.money_analyze_result_act
    }

    override fun initView() {
        rvList.layoutManager = LinearLayoutManager(mContext)
        // With nested scrolling off, the list does not take part in nested scroll dispatch with
        // its parent views.
        rvList.isNestedScrollingEnabled =false
        // The adapter gets this same list object.
        rvList.adapter = AnalyzeResultAdapter(mContext,list)
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, customTitle, getString(R.string.analyze_result))
    }

    override fun initData() {
    }

}
