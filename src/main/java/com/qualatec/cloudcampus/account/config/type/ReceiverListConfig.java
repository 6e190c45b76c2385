package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.UpdateType;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Config update item for the receiver list, identified to the updater as UpdateReceiverList.
 */
public class ReceiverListConfig
   extends UpdateConfig
{
   
   public ReceiverListConfig(long lastRunMillis)
   {
      super(lastRunMillis);
   }
   
   public ReceiverListConfig(boolean updated)
   {
      super(updated);
   }
   
   @Override
   protected UpdateType getType()
   {
      return UpdateType.UpdateReceiverList;
   }
   
   @Override
   public void requestUpdate(ConfigUpdateBatch listener)
   {
      requestReceiverList(listener);
   }
   
   private void requestReceiverList(ConfigUpdateBatch listener)
   {
      FileLogger.debug("configUpdate", "requestReceiverList");
      // ReceiverListCallback runs on an io thread. The success and failure actions then run on the
      // main thread, where the batch is told the outcome.
      RequestManager.getInstance()
                    .getReceiverList()
                    .observeOn(Schedulers.io())
                    .doOnNext(new ReceiverListCallback(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReceiverListSuccessAction(this, listener),
                               new ReceiverListFailureAction(this, listener));
   }
}
