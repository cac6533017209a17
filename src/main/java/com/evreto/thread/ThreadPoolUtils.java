/*
 * Runs background tasks on one shared static pool. execute() hands a Runnable to threadPool, which
 * is built from the core and maximum sizes, the ten-slot workQueue and the naming threadFactory
 * below. Tasks the pool refuses are dropped without notice.
 */
package com.evreto.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 尽量使用线程池来实现，避免创建一些单独的线程。使用ExecutorService来管理多线程
 */
public class ThreadPoolUtils {

	static final int CORE_POOL_SIZE = 5;// 池中所保存的线程数
	static final int MAX_IMUM_POOL_SIZE = 10;// 池中允许的最大线程数
	static final int KEEP_ALIVE_TIME = 10000;// 空闲线程的存活时间，单位为秒

	/**
	 * Tasks beyond the 5 core threads wait here, and the pool grows toward 10 threads only once
	 * these 10 slots are full; so 20 tasks can be held at once and the 21st is refused.
	 */
	static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(
			10);// 任务缓存队列

	static ThreadFactory threadFactory =new ThreadFactory() {
		AtomicInteger integer = new AtomicInteger();

		@Override
		public Thread newThread(Runnable r) {

			// Names run MyThread number0, MyThread number1 and so on, in creation order.
			return new Thread(r, "MyThread number" + integer.getAndIncrement());
		}
	};

	static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAX_IMUM_POOL_SIZE, KEEP_ALIVE_TIME,
			TimeUnit.SECONDS, workQueue, threadFactory);

	/**
	 * 在线程池中执行任务，线程池和队列都已满时任务被丢弃
	 *
	 * @param runnable
	 */
	public static void execute(Runnable runnable) {
		try {
			threadPool.execute(runnable);
		} catch (RejectedExecutionException e) {// 线程池已满，忽略该任务
		}
	}
}
