package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.thrift.cloudcampus.ExamConfig;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.List;

/**
 * Lazily created singleton over the exam config kept in the logged-in user's account info.
 */
public class ExamConfigManager
{
   private static ExamConfigManager instance;
   
   public static ExamConfigManager getInstance()
   {
      if (instance == null)
      {
         synchronized (ExamConfigManager.class)
         {
            // Checked again inside the lock so two threads that both saw null create only one
            // instance.
            if (instance == null)
            {
               instance = new ExamConfigManager();
            }
         }
      }
      return instance;
   }
   
   private ExamConfigManager()
   {
   }
   
   /**
    * Does nothing when no user is logged in; otherwise it replaces the stored response and
    * persists the account.
    */
   public void saveExamConfig(GetExamConfigRsp rsp)
   {
      UserAccountInfo accountInfo = AccountManager.getInstance().getUserAccountInfo();
      if (accountInfo != null)
      {
         accountInfo.examConfigs = rsp;
         AccountManager.getInstance().save();
      }
   }
   
   /**
    * Returns null when there is no user or no stored response, so callers must handle null as well
    * as an empty list.
    */
   public List<ExamConfig> getExamConfigs()
   {
      if (AccountManager.getInstance().getUserAccountInfo() != null)
      {
         GetExamConfigRsp examConfigRsp = AccountManager.getInstance().getUserAccountInfo().examConfigs;
         if (examConfigRsp != null)
         {
            return examConfigRsp.getExamConfig();
         }
      }
      return null;
   }
   
   public static boolean updateScore()
   {
      boolean hasUpdated;
      // With no exam configs, this user's UpdateScore cache entry is reset to 0 and false is
      // returned. The key is the type string followed by the uid.
      if (StringUtils.isEmpty(getInstance().getExamConfigs()))
      {
         long uid = AccountManager.getInstance().getUserId();
         CacheUtil.put(BaseApplication.getContext(), UpdateType.UpdateScore.toString() + uid, 0L);
         hasUpdated = false;
      }
      else
      {
         hasUpdated = ConfigUpdater.hasUpdated(UpdateType.UpdateScore);
      }
      return hasUpdated;
   }
}
