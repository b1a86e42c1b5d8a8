// Commands go to the app by navigation; BrowserData handles http://app-links.example/<command>.
var COMMAND_BASE = 'http://app-links.example/';

// One navigation at a time: a second location change right after the first would cancel it.
var commandQueue = [];
var commandBusy = false;

function go(command) {
  commandQueue.push(command);
  if (!commandBusy) nextCommand();
}

function nextCommand() {
  if (commandQueue.length === 0) {
    commandBusy = false;
    return;
  }
  commandBusy = true;
  window.location.href = COMMAND_BASE + commandQueue.shift();
  setTimeout(nextCommand, 100);
}

function param(name) {
  var match = new RegExp('[?&]' + name + '=([^&#]*)').exec(window.location.search);
  return match ? decodeURIComponent(match[1]) : '';
}

function showSlide(id) {
  var sections = document.getElementsByTagName('section');
  for (var i = 0; i < sections.length; i++) {
    sections[i].className = sections[i].id === id ? 'shown' : '';
  }
  if (id === 'slide6') {
    go('premiumLoaded');
  }
}

function saveGoal(groupName) {
  var inputs = document.getElementsByName(groupName || 'goal');
  for (var i = 0; i < inputs.length; i++) {
    if (inputs[i].checked) {
      go('prefs/' + encodeURIComponent(inputs[i].value));
    }
  }
}

// Called by the app: back on the paywall, or a cancelled purchase. Leaves for the app.
function handleSkip(from) {
  go('skip?from=' + encodeURIComponent(from || ''));
}

// Called by the app with each price it got from Play (name: monthly, monthly_period, 6month,
// 6month_period, 6month_trial, lifetime).
function setIAPValues(name, value, micros) {
  var nodes = document.querySelectorAll('[data-iap="' + name + '"]');
  for (var i = 0; i < nodes.length; i++) {
    nodes[i].textContent = value;
  }
}

window.onload = function () {
  var prefs = param('prefs');
  if (prefs) {
    var inputs = document.getElementsByName('goalChange');
    for (var i = 0; i < inputs.length; i++) {
      inputs[i].checked = inputs[i].value === prefs;
    }
    var planGoal = document.getElementById('planGoal');
    if (planGoal) planGoal.textContent = prefs;
  }
  var hash = window.location.hash.replace('#', '');
  var pageType = param('pageType');
  if (hash && document.getElementById(hash)) {
    showSlide(hash);
  } else if (pageType === 'premium') {
    showSlide('slide6');
  } else if (pageType === 'change') {
    showSlide('change');
  } else if (pageType === 'plan') {
    showSlide('plan');
  } else {
    showSlide('slide1');
  }
};
