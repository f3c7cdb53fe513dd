/*
 * Routes messages from the game script to native handlers, and preloads a rewarded video ad from
 * whichever network the configuration picks. inletFunc parses a JSON string, reads its "api_num"
 * field and passes the three parts to provinFunc. setLoadRedraw picks the network in one of two
 * ways. The old model uses a priority with fallback, and the new model uses a single ad type. When
 * no network qualifies, the script gets setRewardCallBack('0').
 */
package com.callano.yfdrr.common;

import android.util.Log;

import com.a.a.a_2;
import com.a.a.e_2;
import com.callano.yfdrr.FeedAd;
import com.callano.yfdrr.RewardAdClass;
import com.callano.yfdrr.config.DataConfig;
import com.callano.yfdrr.csj.CSJRewardAd;
import com.callano.yfdrr.gdt.GDTRewardAd;
import com.callano.yfdrr.ks.KSRewardAd;
import com.callano.yfdrr.sigmob.SigmobRewardAdClass;

import java.util.Objects;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;

public class func extends AppActivity {

    //分发
    public static void inletFunc(String restr) throws JSONException {
        e_2 mgData = a_2.b(restr);

        String apiNumStr = mgData.c("api_num");

        // A missing or empty api_num drops the message without any callback.
        if(apiNumStr !=null && !"".equals(apiNumStr)){
            //原生对接
            String[] apiArray = apiNumStr.split("-");
            String preName = apiArray[0];
            String preApi = apiArray[1];
            String preFunNum=apiArray[2];
            String info = mgData.c("data");
            provinFunc(preName, preApi, preFunNum, info);
        }
    }

    public static void  provinFunc(String preName, String preApi, String preFunNum, String info) throws JSONException{
        // "1001" passes the other values on to AppActivity.SetSeconid. "1002" closes the feed ad
        // and ignores them. Any other name does nothing.
        switch (preName){

            case "1001":
                AppActivity.SetSeconid(preApi, preFunNum, info);
                break;
            case "1002":
                FeedAd.closeFeedAd();
                break;
            default:
                break;
        }
    }

    /*
     * 视频预加载
     */
    public static void setLoadRedraw() {

        if(!DataConfig.getIs_new_model()){
            //旧配置模式
            //获取优先级
            boolean gromore_first = !DataConfig.getPriority().equals("sigmob");
            if(gromore_first){
                // A network counts as configured when its app id is not null and its reward ad id
                // is neither "0" nor empty. For example, a GroMore reward id of "0" falls through
                // to the Sigmob check.
                if(DataConfig.getApp_id() !=null && !"0".equals(DataConfig.getReward_ad_id()) && !"".equals(DataConfig.getReward_ad_id())){
                    Log.e("GroMore","加载gromore");
                    RewardAdClass.initAd(AppActivityThis, false);
                }
                else if(DataConfig.getSigmob_app_id() !=null && !"0".equals(DataConfig.getSigmob_reward_ad_id()) && !"".equals(DataConfig.getSigmob_reward_ad_id())){
                    Log.e("GroMore","加载sigmob");
                    SigmobRewardAdClass.initAd(AppActivityThis, false);
                }else {
                    // Passing "0" yields the same script call as passing empty info.
                    CallBackFunc.setExesFunc("setRewardCallBack", "0");
                }
            }else{
                // The checks are the same as above, tried in reverse order.
                if(DataConfig.getSigmob_app_id() !=null && !"0".equals(DataConfig.getSigmob_reward_ad_id())  && !"".equals(DataConfig.getSigmob_reward_ad_id())){
                    Log.e("GroMore","加载sigmob");
                    SigmobRewardAdClass.initAd(AppActivityThis, false);
                }else if(DataConfig.getApp_id() !=null && !"0".equals(DataConfig.getReward_ad_id()) && !"".equals(DataConfig.getReward_ad_id())){
                    Log.e("GroMore","加载gromore");
                    RewardAdClass.initAd(AppActivityThis, false);
                }else {
                    CallBackFunc.setExesFunc("setRewardCallBack", "0");
                }
            }
        }else {
            //新配置模式
            //获取广告类型
            if(DataConfig.getAdType() !=null && Objects.equals(DataConfig.getAdType(), "csj") && !"".equals(DataConfig.getAdID())) {
                CSJRewardAd.initAd(AppActivityThis, DataConfig.getAdID());
            }else if(DataConfig.getAdType() !=null && Objects.equals(DataConfig.getAdType(), "gromore") && !"".equals(DataConfig.getAdID())){
                RewardAdClass.initAd(AppActivityThis, true);
            }else if(DataConfig.getAdType() !=null && Objects.equals(DataConfig.getAdType(), "sigmob") && !"".equals(DataConfig.getAdID())){
                SigmobRewardAdClass.initAd(AppActivityThis, true);
            }else if(DataConfig.getAdType() !=null && Objects.equals(DataConfig.getAdType(), "gdt") && !"".equals(DataConfig.getAdID())){
                GDTRewardAd.initAd(AppActivityThis);
            }else if(DataConfig.getAdType() !=null && Objects.equals(DataConfig.getAdType(), "ks") && !"".equals(DataConfig.getAdID())){
                KSRewardAd.initAd(AppActivityThis);
            }else{
                //返回
                CallBackFunc.setExesFunc("setRewardCallBack", "0");
            }

        }



    }

}
