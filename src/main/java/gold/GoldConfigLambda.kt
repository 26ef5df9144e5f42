/*
 * Zero-argument function whose fixed action picks one of three results. Actions 0 to 4 only log a
 * facebook cancel message and return Unit. Actions 5 to 14 return text from
 * HomeRepository.homeData. Action 15 and above, or any value outside 0 to 14, returns a field from
 * one of five classes. The companion prebuilds one instance for each action from 0 to 19.
 */
package gold

import android.util.Log
import core.HomeRepository
import fj.e_2
import fj.p_2
import fj.t_2
import fj.w_2
import fj.y_2
import kotlin.jvm.internal.Lambda

class GoldConfigLambda(val action: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {

        return when(action) {
            0 -> invokeAction()
            1 -> invokeAction()
            2 -> invokeAction()
            3 -> invokeAction()
            4 -> invokeAction()
            5 -> text()
            6 -> text()
            7 -> text()
            8 -> text()
            9 -> text()
            10 -> text()
            11 -> text()
            12 -> text()
            13 -> text()
            14 -> text()
            15 -> dispatcher()
            16 -> dispatcher()
            17 -> dispatcher()
            18 -> dispatcher()
            19 -> dispatcher()
            else -> {
                // Negative actions and actions above 19 also reach dispatcher, which then returns
                // e_2.b.
                dispatcher()
            }
        }
    }


    /**
     * Chosen by action: 15 gives y_2.b, 16 gives t_2.b, 17 gives p_2.b, 18 gives w_2.b, and 19 or
     * any other action gives e_2.b.
     */
    fun dispatcher() = when(action) {
            15 -> y_2.b
            16 ->  t_2.b
            17 ->  p_2.b
            18 ->  w_2.b
            else ->  e_2.b
        }

    /**
     * Odd actions 5 through 13 read newCoinPage.content.text; even actions 6 through 14, and any
     * other action, read strategy.vipPage.text.
     */
    fun text(): String {
            val homeData = HomeRepository.homeData
            val newCoinPage = homeData?.newCoinPage
            val strategy = homeData?.strategy
            val vipPage = strategy?.vipPage
            val text = when(action) {
                5 -> newCoinPage?.content?.text
                7 -> newCoinPage?.content?.text
                9 -> newCoinPage?.content?.text
                11 -> newCoinPage?.content?.text
                13 -> newCoinPage?.content?.text
                else -> vipPage?.text
            }

            // Any null along the chain, including a missing homeData, yields an empty string
            // rather than null.
            return text ?: ""
        }

    /**
     * Returns Unit, which invoke passes back as its Any? result.
     */
    fun invokeAction() {
        Log.i("Permen_Comic","facebook onLoginCancel")
    }

    companion object {
        @JvmField val instance0 = GoldConfigLambda(0)
        @JvmField val instance1 =  GoldConfigLambda(1)
        @JvmField val instance2 =   GoldConfigLambda(2)
        @JvmField val instance3 =      GoldConfigLambda(3)
        @JvmField val instance4 =   GoldConfigLambda(4)
        @JvmField val instance5 =    GoldConfigLambda(5)
        @JvmField val instance6 =    GoldConfigLambda(6)
        @JvmField val instance7 =     GoldConfigLambda(7)
        @JvmField val instance8 =      GoldConfigLambda(8)
        @JvmField val instance9 =   GoldConfigLambda(9)
        @JvmField val instance10 =      GoldConfigLambda(10)
        @JvmField val instance11 =    GoldConfigLambda(11)
        @JvmField val instance12 =   GoldConfigLambda(12)
        @JvmField val instance13 =   GoldConfigLambda(13)
        @JvmField val instance14 =   GoldConfigLambda(14)
        @JvmField val instance15 =   GoldConfigLambda(15)
        @JvmField val instance16 =    GoldConfigLambda(16)
        @JvmField val instance17 =    GoldConfigLambda(17)
        @JvmField val instance18 =   GoldConfigLambda(18)
        @JvmField val instance19 =   GoldConfigLambda(19)
    }


}
