package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;

import rx.functions.Action1;

/**
 * Stores an exam config response in the current user's account through ExamConfigManager.
 */
class ExamConfigSaveAction
   implements Action1
{
   
   final ExamConfigUpdate manager;
   
   ExamConfigSaveAction(ExamConfigUpdate manager)
   {
      this.manager = manager;
   }
   
   @Override
   public void call(Object t)
   {
      save((GetExamConfigRsp) t);
   }
   
   public void save(GetExamConfigRsp rsp)
   {
      ExamConfigManager.getInstance().saveExamConfig(rsp);
   }
}
