package com.dralerio.sports.UI.Basic;

/**
 * The same base screen under the package that the second UserAgreementActivity imports.
 */
public abstract class BasicActivity extends com.dralerio.tiyus.UI.Basic.BasicActivity {
}
