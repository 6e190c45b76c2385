package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;

import rx.functions.Action1;

/**
 * Success subscriber for the exam config request. It only logs and reports this item as updated to
 * the batch; the response is not stored here.
 */
class ExamConfigSuccessAction
   implements Action1
{
   
   final ExamConfigUpdate    owner;
   
   final ConfigUpdateBatch listener;
   
   ExamConfigSuccessAction(ExamConfigUpdate owner, ConfigUpdateBatch listener)
   {
      this.owner = owner;
      this.listener = listener;
   }
   
   @Override
   public void call(Object t)
   {
      saveExamConfig((GetExamConfigRsp) t);
   }
   
   public void saveExamConfig(GetExamConfigRsp response)
   {
      FileLogger.debug("configUpdate", "get ExamConfig success");
      listener.onItemUpdated(owner);
   }
}
