/*
 * Static factories that create SWT widgets already given GridData, so transport wizard pages share
 * spacing, span and stretch rules. Each factory takes the parent and a column span and returns the
 * widget for the caller to configure further. Verify listeners limit Text input to integer or
 * decimal forms, checked against the text as it would be after each edit. Width helpers measure
 * controls and give them one common widthHint; they and setCompositeGridAlignment assume GridData
 * layout data, so parents must use GridLayout.
 */
package com.norrolix.tool.transport.support.gui;

import com.norrolix.common.util.StringUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Transport Wizard Page组件通用工具函数集
 * 
 */
public class TransportWidgetsUtil {

    /**
     * The protected constructor keeps outside code from creating instances while still allowing
     * subclasses.
     */
    protected TransportWidgetsUtil() {}

    /**
     * 取得根容器
     * 
     * @param parentComposite
     * @return
     */
    public static Composite getRootContainer(Composite parentComposite) {
        // 设置整体SecctionComposite
        Composite rootContainer = new Composite(parentComposite, SWT.NONE);
        // The root fills and grabs space in both directions and lays out children in one column
        // with 10-pixel spacing and margins.
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.horizontalSpacing = 10;
        gridLayout.verticalSpacing = 10;
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 10;
        rootContainer.setLayout(gridLayout);
        rootContainer.setLayoutData(gridData);
        rootContainer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        return rootContainer;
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
    public static Group getGroup(Composite parentComposite, String groupName, int colSpan, int colNum) {
        // This delegates with SWT.NONE as the group style.
        return getGroup(parentComposite, SWT.NONE, groupName, colSpan, colNum);
    }

    /**
     * 取得分组（固定横向拉伸属性）
     * 
     * @param parentComposite
     *            父组件
     * @param swtStyle
     *            SWT样式
     * @param groupName
     *            分组名字
     * @param colSpan
     *            列跨度
     * @param colNum
     *            组内列数目
     * @return
     */
    public static Group getGroup(Composite parentComposite, int swtStyle, String groupName, int colSpan, int colNum) {
        // group default style
        GridLayout gridLayout = new GridLayout();
        // colNum is the column count inside the group, while colSpan is how many parent columns
        // the group covers; the group stretches horizontally only.
        gridLayout.numColumns = colNum;
        gridLayout.verticalSpacing = 10;

        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = colSpan;

        final Group group = new Group(parentComposite, swtStyle);
        group.setText(groupName);
        group.setLayout(gridLayout);
        group.setLayoutData(gridData);

        return group;
    }

    /**
     * 取得子容器（固定横向、垂直拉伸属性）
     * 
     * @param parent
     * @param colSpan
     * @param colNum
     * @return
     */
    public static Composite getSubContainer(Composite parent, int colSpan, int colNum) {
        return getSubContainer(parent, SWT.NONE, colSpan, colNum);
    }

    /**
     * 取得子容器（固定横向、垂直拉伸属性）
     * 
     * @param parent
     * @param swtStyle
     * @param colSpan
     * @param colNum
     * @return
     */
    public static Composite getSubContainer(Composite parent, int swtStyle, int colSpan, int colNum) {
        // subContainer
        GridLayout gridLayout = new GridLayout();
        // Zero margins let the container's children line up with the parent's edges; unlike a
        // group, it grabs space vertically as well as horizontally.
        gridLayout.numColumns = colNum;
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;

        GridData fullRowGridData = new GridData();
        fullRowGridData.horizontalAlignment = SWT.FILL;
        fullRowGridData.verticalAlignment = SWT.FILL;
        fullRowGridData.grabExcessHorizontalSpace = true;
        fullRowGridData.grabExcessVerticalSpace = true;
        fullRowGridData.horizontalSpan = colSpan;

        Composite container = new Composite(parent, swtStyle);
        container.setLayoutData(fullRowGridData);
        container.setLayout(gridLayout);
        return container;
    }

    /**
     * 取得Label
     * 
     * @param parent
     * @param text
     * @param colSpan
     * @return
     */
    public static Label getLabel(Composite parent, String text, int colSpan) {
        GridData gridData = new GridData();
        gridData.horizontalSpan = colSpan;
        // The label fills its whole span horizontally but does not grab extra space.
        gridData.horizontalAlignment = SWT.FILL;

        Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        label.setLayoutData(gridData);
        return label;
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
    public static Button getNormalButton(Composite parent, String text, int colSpan, int width) {
        GridData gridData = new GridData();
        gridData.horizontalSpan = colSpan;

        // A negative width such as -1 leaves widthHint at its default, so the button takes its
        // preferred size.
        if (width >= 0) {
            gridData.widthHint = width;
        }

        Button button = new Button(parent, SWT.NONE);
        button.setText(text);
        button.setLayoutData(gridData);

        return button;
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
    public static Button getCheckButton(Composite parent, String text, int colSpan) {
        GridData gridData = new GridData();
        gridData.horizontalSpan = colSpan;

        final Button checkButton = new Button(parent, SWT.CHECK);
        checkButton.setLayoutData(gridData);
        checkButton.setText(text);
        return checkButton;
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
    public static Text getTextItem(Composite parent, String text, int colSpan, boolean fillHorizontalSpace, int width) {
        final GridData gridData = new GridData();
        gridData.horizontalSpan = colSpan;
        gridData.horizontalAlignment = SWT.FILL;

        // fillHorizontalSpace takes precedence: when it is true, width is ignored and the field
        // grabs extra space; when it is false, a non-negative width becomes the hint.
        if (fillHorizontalSpace) {
            gridData.grabExcessHorizontalSpace = true;
        } else {
            if (width >= 0) {
                gridData.widthHint = width;
            }
        }

        final Text textField = new Text(parent, SWT.BORDER);
        textField.setLayoutData(gridData);
        textField.setText(text);
        return textField;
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
    public static Combo getComboItem(Composite parent, String[] items, int colSpan, int width,
            boolean fillHorizontalSpace, boolean readOnly) {
        Combo combo = null;

        // The SWT.READ_ONLY style limits the user to choosing from the list instead of typing
        // text.
        if (readOnly) {
            combo = new Combo(parent, SWT.BORDER | SWT.READ_ONLY);
        } else {
            combo = new Combo(parent, SWT.BORDER);
        }

        // The combo fills its cell but by default does not grab extra space; the branch below can
        // turn horizontal grabbing on.
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        gridData.horizontalSpan = colSpan;

        if (fillHorizontalSpace) {
            gridData.grabExcessHorizontalSpace = true;
        } else {
            if (width >= 0) {
                gridData.widthHint = width;
            }
        }

        combo.setLayoutData(gridData);

        // A null items array leaves the combo empty.
        if (items != null) {
            combo.setItems(items);
        }

        // This preselects the first item; on an empty combo SWT ignores the out-of-range index, so
        // nothing is selected.
        combo.select(0);
        return combo;
    }

    /**
     * 设置数字验证监听
     * 
     * @param text
     */
    public static void setNumTextVerifyListener(Text text) {
        // The one-argument form defaults to non-negative integers.
        setNumTextVerifyListener(text, true);
    }

    /**
     * 设置数字验证监听
     * 
     * @param text
     */
    public static void setNumTextVerifyListener(final Text text, final boolean nonNegative) {
        VerifyListener vl = new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                // Verify the text as it would be after this edit
                String s = text.getText();
                // The prospective text is built by splicing e.text over the range e.start to
                // e.end; typing "a" at position 1 of "12" gives "1a2", which is rejected.
                s = s.substring(0, e.start) + e.text + s.substring(e.end);

                // An empty result is always allowed, so the user can clear the field.
                if (StringUtil.isEmpty(s)) {
                    return;
                }

                // "\d*" allows digits only; the signed form also allows one leading minus, and
                // because \d* matches nothing, a lone "-" passes while it is being typed.
                String regex = nonNegative ? "\\d*" : "-?\\d*";
                if (!s.matches(regex)) {
                    e.doit = false;
                }
            }
        };

        text.addVerifyListener(vl);
    }

    /**
     * 设置小数验证监听
     * 
     * @param text
     */
    public static void setDecTextVerifyListener(final Text text, final boolean nonNegative) {
        VerifyListener vl = new VerifyListener() {
            public void verifyText(VerifyEvent e) {
                // Verify the text as it would be after this edit
                String s = text.getText();
                s = s.substring(0, e.start) + e.text + s.substring(e.end);

                if (StringUtil.isEmpty(s)) {
                    return;
                }

                // At most one dot is allowed, with digits optional on either side, so "3.", ".5"
                // and "-." pass while "1.2.3" and "1-2" fail.
                String regex = nonNegative ? "(\\d*\\.\\d*|\\d*)" : "-?(\\d*\\.\\d*|\\d*)";
                if (!s.matches(regex)) {
                    e.doit = false;
                }
            }
        };

        text.addVerifyListener(vl);
    }

    /**
     * 计算组件的最大宽度
     * 
     * @param controls
     */
    public static int computeMaxWidth(Control[] controls) {
        // Each control's preferred width is computed with the changed flag set, and the largest is
        // kept; an empty array returns 0.
        int max = 0;
        for (final Control control : controls) {
            if (control.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x > max) {
                max = control.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x;
            }
        }
        return max;
    }

    /**
     * 设置组件控制按钮的宽度
     * 
     * @param controls
     */
    public static void alignWidths(Control[] controls) {
        // Every control must already hold GridData, because the cast below fails on any other
        // layout data and on null.
        int width = computeMaxWidth(controls);
        for (final Control control : controls) {
            ((GridData) control.getLayoutData()).widthHint = width;
        }
    }

    /**
     * 设置Composite的布局属性
     * 
     * @param composite
     * @param horizontalAlignment
     * @param verticalAlignment
     * @param grabExcessHorizontalSpace
     * @param grabExcessVerticalSpace
     */
    public static void setCompositeGridAlignment(Control composite, int horizontalAlignment, int verticalAlignment,
            boolean grabExcessHorizontalSpace, boolean grabExcessVerticalSpace) {
        // Existing layout data is cast to GridData and only its four alignment and grab fields
        // change, while span and hints are kept. Without layout data, a new GridData that fills
        // and grabs in both directions is installed instead of the given values.
        Object data = composite.getLayoutData();
        if (data != null) {
            GridData gridData = (GridData) data;
            gridData.horizontalAlignment = horizontalAlignment;
            gridData.verticalAlignment = verticalAlignment;
            gridData.grabExcessHorizontalSpace = grabExcessHorizontalSpace;
            gridData.grabExcessVerticalSpace = grabExcessVerticalSpace;
        } else {
            composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        }
    }
}
