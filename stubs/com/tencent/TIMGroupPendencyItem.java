// Stand-in for the Tencent IM SDK class TIMGroupPendencyItem: a pending group request, only named as the
// element type of a list the conversation view is handed (no Tencent IM here).
package com.tencent;

public class TIMGroupPendencyItem {
}
