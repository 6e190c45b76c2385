/*
 * Runnable that carries one batch into ConfigUpdater.handleUpdate on the secondary thread pool.
 */
package com.qualatec.cloudcampus.account.config;

/**
 * 在线程池中处理一次配置更新
 */
class ConfigUpdateTask implements Runnable{
    final ConfigUpdater owner;

    final ConfigUpdateBatch update;

    ConfigUpdateTask(ConfigUpdater owner, ConfigUpdateBatch update) {
        this.owner = owner;
        this.update = update;
    }

    @Override public void run() {
        owner.handleUpdate(update);
    }
}
