package com.telnonia.baselib.utils;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 说明：基于 优先级队列 的 自动排优先级 的 线程池 ，可以自动在 任务队列中 根据 任务优先级  排队列，
 * 保证级别高的优先执行
 */
public class TaskExecutor {
    private static final ExecutorService executor;
    private static final PriorityBlockingQueue<Runnable> taskQueue;
    /*
     *  在初始化线程池的时候需要一个优先级队列 ，队列存储的元素 是Runnable 的实现类，
     *  但是此处不能直接  创建队列 new PriorityBlockingQueue<Runnable>(); ,
     *  因为没有地方确定队列元素的排队依据，所以需要保证任务队列中元素为 PriorityTask 或其子类，
     *  同时还要自定义一个 实现了 比较器接口的 比较器，实现 ，保证 优先级队列 按照自定义的逻辑排队。
     */
    //自定义比较器
    private static class PriorityComparator<T extends PriorityTask> implements Comparator<T> {
        @Override
        public int compare(T o1, T o2) {
            // Larger priority sorts to the head of the queue. Example: with priorities 1 and 5,
            // compare returns 4, so 5 runs first.
            return o2.getPriority() - o1.getPriority();
        }
    }


    static {
        // 任务优先级队列
        taskQueue = new PriorityBlockingQueue(10, new PriorityComparator<PriorityTask>());
        // With an unbounded queue the pool never grows past the 3 core threads. Ordering only
        // applies to waiting tasks; while under 3 threads run, a task starts at once.
        executor = new ThreadPoolExecutor(3, 10, 60,
                TimeUnit.SECONDS, taskQueue);
    }

    /**
     * Accepts only PriorityTask because the comparator reads getPriority from each queued element.
     */
    public static void execute(PriorityTask task) {
        executor.execute(task);
    }

    public static class PriorityTask implements Runnable {

        private int priority;

        private static final String TAG = "b0";

        @Override
        public void run() {
            AppLogger.warn(TAG, "优先级" + priority + "的任务执行");
        }


        public int getPriority() {
            return priority;
        }

        public PriorityTask(int priority) {
            this.priority = priority;
        }

        /**
         * Gives priority 0.
         */
        public PriorityTask() {
        }
    }

}
