/*
 * Runs a long task with the dialog's UI disabled and a progress bar shown, while keeping the
 * Cancel button usable so the user can stop it. doService sets running around the busyExecutor.run
 * call; close and cancelPressed check running and, if it is set, clear it and call cancel, which
 * forwards to the BusyExecutor. The closed and canceled flags then make doService skip the UI
 * restore after a close and drop the task's exception after a cancel.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.event.AbstractNotifiable;
import com.norrolix.common.gui.busy.BusyExecutor;
import com.norrolix.common.gui.dialog.AbstractTitleAreaDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 可取消的、可关闭的对话框
 * 
 */
public class CancelableDialog extends AbstractTitleAreaDialog
{
	/**
	 * 取消标识
	 */
    public static final int CANCAL_ID = IDialogConstants.CANCEL_ID;
    
    /**
     * 是否是关闭
     */
    protected boolean closed;
    
    /**
     * 是否是取消
     */
    protected boolean canceled;
    
    /**
     * 是否是运行中
     */
    protected boolean running;
    
    /**
     * 忙绿的执行者
     */
    protected BusyExecutor busyExecutor;
    
    public CancelableDialog(Shell parentShell)
    {
        super(parentShell);
        // Created once per dialog and reused by every doService call; cancel forwards to it.
        busyExecutor = new BusyExecutor(parentShell);
    }
    
    /**
     * 是否支持取消, 子类可覆盖该方法。
     * @return
     */
    protected boolean supportCancel()
    {
    	return true;
    }
    
    /**
     * 取消 
     */
    protected void cancel()
    {
    	// 忙绿执行者的取消
        busyExecutor.cancel();
    }
    
    public boolean close()
    {
        // Set before cancelling, so doService returns at once without restoring the UI of a
        // closing dialog.
        closed = true;
        // 如果在运行中则进行取消
        if(running)
        {
        	// 修改是否再运行标识
        	running = false;
        	// 取消
            cancel();
        }
        return super.close();
    }
    
    /**
     * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
     */
    protected void cancelPressed()
    {
        // While a task runs, Cancel only stops the task and leaves the dialog open; otherwise the
        // dialog closes as usual.
        canceled = true;
        if(running)
        {
        	running = false;
            cancel();
            return;
        }
        super.cancelPressed();
    }
    
    /**
     * 在忙碌执行者中运行任务，返回任务抛出的异常
     */
    protected Throwable doService(AbstractNotifiable worker)
    {
    	// 保存状态
        saveUIState(getShell());
        // 禁用UI
        disableUI(getShell());
        // 展示进度条
        showProcessBar();
        // 设置忙绿的执行者
        busyExecutor.setWorker(worker);
        // Set just before the run so that close or cancelPressed during the task calls cancel, and
        // cleared right after so a later press acts normally.
        running = true;
        // 运行
        busyExecutor.run();
        running = false;
        // 如果关闭则不处理
        if(closed) return null;
        // 隐藏进度条
        hideProcessBar();
        // 重置UI
        restoreUI(getShell());
        // 如果取消， 不返回异常
        if(canceled) return null;
        // 执行完成后返回异常
        return worker.getThrowable();
    }
    
    /**
     * 禁用界面，支持取消时保持取消按钮可用
     */
    public void disableUI(Composite rootComposite)
    {
        super.disableUI(rootComposite);
        // Without cancel support every control stays disabled, Cancel included.
        if(!supportCancel()) return;
        // Re-enables Cancel after the parent disabled the controls, and sets the inherited
        // canClose flag.
        getButton(CANCAL_ID).setEnabled(true);
        canClose = true;
    }
}
