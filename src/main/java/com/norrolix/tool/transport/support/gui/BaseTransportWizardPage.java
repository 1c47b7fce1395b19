package com.norrolix.tool.transport.support.gui;

import com.norrolix.common.gui.dialog.SimpleMessageDialog;
import com.norrolix.common.gui.wizard.AbstractWizardPage;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.tool.model.TransportMetaData;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 基础页面
 */
public abstract class BaseTransportWizardPage extends AbstractWizardPage {

    protected static final Log log = LogFactory.getLog(BaseTransportWizardPage.class);

    /**
     * Null until setMetaData is called. Subclasses that read it before then will fail.
     */
    protected TransportMetaData metaData;

    public BaseTransportWizardPage(String pageName, String title, String description) {
        super(pageName);
        setTitle(title);
        setDescription(description);
    }

    /**
     * 设置工具元数据信息
     * 
     * @param metaData
     */
    public void setMetaData(TransportMetaData metaData) {
        this.metaData = metaData;
    }

    /**
     * 取得根容器
     * 
     * @param parentComposite
     * @return
     */
    protected Composite getRootContainer(Composite parentComposite) {
        return TransportWidgetsUtil.getRootContainer(parentComposite);
    }

    /**
     * 取得分组（固定横向拉伸属性）
     * 
     * @param parentComposite
     *            父组件
     * @param groupName
     *            分组名字
     * @param colSpan
     *            列跨度
     * @param colNum
     *            组内列数目
     * @return
     */
    protected Group getGroup(Composite parentComposite, String groupName, int colSpan, int colNum) {
        return TransportWidgetsUtil.getGroup(parentComposite, groupName, colSpan, colNum);
    }

    /**
     * 取得子容器（固定横向、垂直拉伸属性）
     * 
     * @param parent
     * @param colSpan
     * @param colNum
     * @return
     */
    protected Composite getSubContainer(Composite parent, int colSpan, int colNum) {
        return TransportWidgetsUtil.getSubContainer(parent, colSpan, colNum);
    }

    /**
     * 取得Label
     * 
     * @param parent
     * @param text
     * @param colSpan
     * @return
     */
    protected Label getLabel(Composite parent, String text, int colSpan) {
        return TransportWidgetsUtil.getLabel(parent, text, colSpan);
    }

    /**
     * 取得普通按钮
     * 
     * @param parent
     *            父组件
     * @param text
     *            按钮显示的文字
     * @param colSpan
     *            列跨度
     * @param width
     *            初始化宽度 (负值表示不设置)
     * @return
     */
    protected Button getNormalButton(Composite parent, String text, int colSpan, int width) {
        // A negative width leaves the width hint unset, so the button keeps its preferred size.
        return TransportWidgetsUtil.getNormalButton(parent, text, colSpan, width);
    }

    /**
     * 取得选择按钮（radio button/check box）
     * 
     * @param parent
     *            父组件
     * @param text
     *            按钮显示的文字
     * @param colSpan
     *            列跨度
     * @return
     */
    protected Button getCheckButton(Composite parent, String text, int colSpan) {
        return TransportWidgetsUtil.getCheckButton(parent, text, colSpan);
    }

    /**
     * 取得Text，固定纵向不占空间属性，同时横向是否需要取得额外空间父组件确定
     * 
     * @param parent
     * @param text
     *            初始信息
     * @param colSpan
     *            列跨度
     * @param fillHorizontalSpace
     *            是否需要取得横向额外空间
     * @param width
     * @return
     */
    protected Text getTextItem(Composite parent, String text, int colSpan, boolean fillHorizontalSpace, int width) {
        // The width is used only when fillHorizontalSpace is false; a negative value means no
        // hint.
        return TransportWidgetsUtil.getTextItem(parent, text, colSpan, fillHorizontalSpace, width);
    }

    /**
     * 取得Combo，不附带Label
     * 
     * @param parent
     * @param items
     *            子
     * @param colSpan
     * @param width
     *            初始化宽度 (负值表示不设置)
     * @param fillHorizontalSpace
     *            是否需要取得横向额外空间
     * @param readOnly
     * @return
     */
    protected Combo getComboItem(Composite parent, String[] items, int colSpan, int width, boolean fillHorizontalSpace,
            boolean readOnly) {
        return TransportWidgetsUtil.getComboItem(parent, items, colSpan, width, fillHorizontalSpace, readOnly);
    }

    /**
     * 设置数字验证监听
     * 
     * @param text
     */
    protected void setNumTextVerifyListener(Text text) {
        TransportWidgetsUtil.setNumTextVerifyListener(text);
    }

    /**
     * 切换到下个页面之前
     */
    @Override
    public boolean beforeNextPageShow() {
        // Saving runs before navigation. Any exception is logged and shown to the user, and false
        // is returned, so the wizard stays on this page and the superclass step is skipped.
        try {
            // 持久化前面页面信息
            saveToMetaData();
        } catch (Exception e) {
            log.error(e);
            SimpleMessageDialog.openError(getShell(), e.getMessage());
            return false;
        }
        return super.beforeNextPageShow();
    }

    /**
     * 显式当前页面时
     */
    @Override
    public void afterCurrentPageShow() {
        // The superclass runs first and validation second, so validatePage sees a page that is
        // already shown and initialised.
        super.afterCurrentPageShow();

        // 保证当前页面初始化完成后立即验证一次
        validatePage();
    }

    /**
     * 计算组件的最大宽度
     * 
     * @param controls
     */
    protected int computeMaxWidth(Control[] controls) {
        return TransportWidgetsUtil.computeMaxWidth(controls);
    }

    /**
     * 设置组件控制按钮的宽度
     * 
     * @param controls
     */
    protected void alignWidths(Control[] controls) {
        TransportWidgetsUtil.alignWidths(controls);
    }

    /**
     * Hook for subclasses to attach their widget listeners.
     */
    protected abstract void addListeners();

    /**
     * 持久化控件信息
     * 
     * @throws Exception
     */
    protected abstract void saveToMetaData() throws Exception;
}
