package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;

import rx.functions.Action1;

/**
 * Error subscriber for the receiver list request. It logs at error level and marks the whole batch
 * failed.
 */
class ReceiverListFailureAction
   implements Action1
{
   
   final ReceiverListConfig updater;
   
   final ConfigUpdateBatch listener;
   
   ReceiverListFailureAction(ReceiverListConfig updater, ConfigUpdateBatch listener)
   {
      this.updater = updater;
      this.listener = listener;
   }
   
   @Override
   public void call(Object t)
   {
      // Valid only as an error handler, where RxJava passes a Throwable.
      handleError((Throwable) t);
   }
   
   public void handleError(Throwable throwable)
   {
      FileLogger.error("configUpdate", "get ReceiverList failed " + throwable.getMessage());
      listener.markFailed();
   }
}
